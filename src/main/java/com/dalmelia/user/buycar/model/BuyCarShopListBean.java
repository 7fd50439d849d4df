/*
 * Holds the list of goods lines about to be ordered, as a Serializable bean so the whole list can
 * travel in a Bundle. Each line carries two pairs of ids plus a count, and Gson writes the field
 * names as the JSON keys of the request body.
 */
package com.dalmelia.user.buycar.model;

import java.io.Serializable;
import java.util.List;

/**
 * The goods about to be ordered, passed to the settlement screen in a Bundle and sent by Gson as
 * the orders/verifyOrder body: {orderGoodsList:[{goodsId, productId, sellerGoodsId, sellerProductId, goodsNums}]}.
 */
public class BuyCarShopListBean implements Serializable {

    /**
     * Null until setOrderGoodsList is called. For the Bundle copy to work, the List implementation
     * that is set must itself be serializable, as ArrayList is.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * Must also be Serializable: writing the outer bean serialises every element, and a
     * non-serializable element would make that write fail.
     */
    public static class OrderGoodsListBean implements Serializable {
        private String goodsId;
        private String productId;
        private String sellerGoodsId;
        private String sellerProductId;
        /**
         * The count is kept as text, so a caller has to format an int into it and parse it back
         * before doing any arithmetic.
         */
        private String goodsNums;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSellerGoodsId() {
            return sellerGoodsId;
        }

        public void setSellerGoodsId(String sellerGoodsId) {
            this.sellerGoodsId = sellerGoodsId;
        }

        public String getSellerProductId() {
            return sellerProductId;
        }

        public void setSellerProductId(String sellerProductId) {
            this.sellerProductId = sellerProductId;
        }

        public String getGoodsNums() {
            return goodsNums;
        }

        public void setGoodsNums(String goodsNums) {
            this.goodsNums = goodsNums;
        }
    }
}
