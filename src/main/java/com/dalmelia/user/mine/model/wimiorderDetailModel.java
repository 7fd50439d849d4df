/*
 * Maps the shop order detail reply into a meta block and one order: number, buyer, receiver,
 * address, amounts, invoice type, creation time, remark and its goods rows. Every value is kept as
 * the String the parser found and handed back unchanged by its getter, and each goods row in
 * orderGoodsList carries its own photo, name, price and count.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * A mall order of the user's shop (orders/wimiorderDetail); createTime in epoch milliseconds.
 */
public class wimiorderDetailModel {

    private MetaBean meta;
    /**
     * Null when the reply has no data key, so check before reading order fields.
     */
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String buyerId;
        private String acceptName;
        private String mobile;
        private String receivingAddress;
        /**
         * Amount and freight are Strings; adding them needs parsing first, for example "10.5" and
         * "2" give 12.5.
         */
        private String payableAmount;
        private String payableFreight;
        /**
         * Returned raw; turning the value into display text is left to the caller.
         */
        private String invoiceType;
        /**
         * Milliseconds, so it goes straight into new Date(Long.parseLong(createTime)) without
         * scaling.
         */
        private String createTime;
        private String userPostscript;
        /**
         * Null or empty when the order has no goods rows in the reply.
         */
        private List<OrderGoodsListBean> orderGoodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReceivingAddress() {
            return receivingAddress;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public String getPayableFreight() {
            return payableFreight;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserPostscript() {
            return userPostscript;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * One goods line of the order, in the same String-only form as the order fields.
         */
        public static class OrderGoodsListBean {
            private String goodsPhotos;
            private String goodsName;
            private String goodsPrice;
            /**
             * Quantity as a String; "2" with price "3.5" gives a line total of 7.0 once both are
             * parsed.
             */
            private String goodsNums;

            public String getGoodsPhotos() {
                return goodsPhotos;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsNums() {
                return goodsNums;
            }
        }
    }
}
