package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of pay/getAlipayInfo: the order string handed to the Alipay SDK.
 */
public class ApilPayModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderstring;

        public String getOrderstring() {
            return orderstring;
        }
    }
}
