/*
 * Full detail of one points-shop order: meta status, then data with buyer and seller, shipping
 * address, payment and delivery state, invoice details and the ordered goods. Every value,
 * including amounts, times and status codes, is a String, so arithmetic or date handling needs
 * parsing first. Fields are public and there are no accessors.
 */
package com.dalmelia.user.mine.model;

import java.util.List;

public class PointShopDetailsModel  {

    public MetaBean meta;
    public DataBean data;

    /**
     * Same success, message and code envelope as the order list and logistics models, declared
     * separately in each.
     */
    public static class MetaBean {

        public boolean success;
        public String message;
        public String code;

    }

    public static class DataBean {

        public String orderNo;
        public String sellerName;
        public String payType;
        public String buyerId;
        public String zipcode;
        public String acceptName;
        public String deliveryCode;
        public String payStatus;
        public String sellerId;
        public String createTime;
        public String province;
        public String mobile;
        public String buyerName;
        public String payTime;
        public String shopName;
        public String orderStatus;
        /**
         * Payable and real amounts and freights sit side by side; this class does not pick which
         * one to show.
         */
        public String payableAmount;
        public String gainPhone;
        public String completionTime;
        public String getIntegral;
        public String registPhone;
        public String useIntegral;
        public String realAmount;
        public String realFreight;
        public String deleteStatus;
        public String discussStatus;
        public String payableFreight;
        public String city;
        public String enterpriseName;
        /**
         * Invoice header, type, tax codes and bank details are grouped from here on; each may be
         * null when not filled.
         */
        public String invoiceHeader;
        public String gainAddress;
        public String autoAcceptTime;
        public String registAddress;
        public String deliveryCompanyName;
        public String id;
        public String hasProlong;
        public String invoiceType;
        public String taxPayerCode;
        public String merchantinfoId;
        public String acceptTime;
        public String gainName;
        public String taxCode;
        public String sysNote;
        public String openBank;
        public String bankAccount;
        public String refundAddressId;
        public String area;
        public String telphone;
        public String receivingAddress;
        public String sendTime;
        public String bankName;
        public String mailbox;
        public String shopId;
        public String userPostscript;
        /**
         * Each goods entry has its own price, quantity, freight and refundStatus, so refund state
         * can differ per line.
         */
        public List<OrderGoodsListBean> orderGoodsList;

        public static class OrderGoodsListBean {

            public String goodsNums;
            public String goodsId;
            public String litterScore;
            public String refundStatus;
            public String realPrice;
            public String sellerProductId;
            public String id;
            public String goodsPhotos;
            public String productId;
            public String goodsPrice;
            public String marketPrice;
            public String realFreight;
            public String createTime;
            public String goodsName;
            public String sellerGoodsId;
            public String payableFreight;
        }
    }
}
