package com.dalmelia.user.buycar.model;

import java.util.List;

/**
 * Gson body {batchList:[{id}]}: cart line ids for goods/deleteCart, order ids for pay/orderPay.
 */
public class DeleShopModel {

    private List<BatchListBean> batchList;

    public void setBatchList(List<BatchListBean> batchList) {
        this.batchList = batchList;
    }

    public static class BatchListBean {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
