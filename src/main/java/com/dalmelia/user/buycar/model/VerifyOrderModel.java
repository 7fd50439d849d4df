/*
 * Holds an order confirmation response in public fields. DataBean carries the payload: the point
 * balance and scale, payment flags, a default address, amounts and freight as strings, and two
 * item structures. These are a flat orderGoodsList and orderList, where each order nests its own
 * goods list. No member does anything beyond holding data.
 */
package com.dalmelia.user.buycar.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class VerifyOrderModel extends BaseModel {

    /**
     * Public and also reachable through getData and setData, so both paths read and write the same
     * field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Numeric values such as points, pointScale and the amounts are held as strings and must
         * be parsed by whoever uses them.
         */
        public String points;
        public String pointScale;
        public String memberName;
        /**
         * isCanWxPay and isCanAliPay are separate flags, so any combination can be set.
         */
        public boolean isCanWxPay;
        public boolean isCanAliPay;
        public DefaultAddressBean defaultAddress;
        public String amount;
        /**
         * This name is capitalised, unlike the other fields; renaming a public field breaks each
         * direct reference to it.
         */
        public boolean HasPayCode;
        public String dalmeliaBalance;
        public String balance;
        public String serverNum;
        public String totalRealFreight;
        public String shopId;
        public String totalAmount;
        public List<OrderGoodsListBean> orderGoodsList;
        public String hasinvoiceType;
        public List<OrderListBean> orderList;

        /**
         * Every address field is a string, isDefault included, so code must compare it as text.
         */
        public static class DefaultAddressBean {
            public String isDefault;
            public String province;
            public String city;
            public String area;
            public String mobil;
            public String id;
            public String name;
            public String address;
        }

        /**
         * Has the same fields as OrderGoodsListBeanX plus litterScore. The two are separate types,
         * so one cannot be passed where the other is expected.
         */
        public static class OrderGoodsListBean {
            public String realPrice;
            public String createTime;
            public String sellerProductId;
            public String payableFreight;
            public String goodsId;
            public String realFreight;
            public String refundStatus;
            public String productId;
            public String sellerGoodsId;
            public String goodsPrice;
            public String marketPrice;
            public String goodsNums;
            public String goodsName;
            public String goodsPhotos;
            public String id;
            public String litterScore;
        }

        public static class OrderListBean {
            public String payableAmount;
            public String payableFreight;
            public String realFreight;
            public String realAmount;
            public String orderNo;
            public String createTime;
            public String discussStatus;
            public String qhType;
            public String buyerId;
            public String orderStatus;
            public String deliveryCode;
            public String id;

            /**
             * Each order's own items use the nested type below, not the top-level
             * OrderGoodsListBean.
             */
            public List<OrderGoodsListBeanX> orderGoodsList;

            /**
             * A per-order item record, identical to OrderGoodsListBean except that it has no
             * litterScore.
             */
            public static class OrderGoodsListBeanX {
                public String realPrice;
                public String createTime;
                public String sellerProductId;
                public String payableFreight;
                public String goodsId;
                public String realFreight;
                public String refundStatus;
                public String productId;
                public String sellerGoodsId;
                public String goodsPrice;
                public String marketPrice;
                public String goodsNums;
                public String goodsName;
                public String goodsPhotos;
                public String id;
            }
        }
    }

}
