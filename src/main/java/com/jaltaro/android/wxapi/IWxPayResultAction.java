package com.jaltaro.android.wxapi;

/**
 * 微信支付回调接口
 */
public interface IWxPayResultAction {

    /**
     * 支付回调方法
     *
     * @param typeId 0支付成功，其他支付失败
     */
    public void WxPayResult(int typeId);

}
