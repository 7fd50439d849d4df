/*
 * Response model for one order in full: payment, shipping, recipient and date fields as Strings,
 * plus its goods lines.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RsptaocanDetail extends BaseModel {


    public TaoCanDetail data;

    public static class TaoCanDetail {

        public String totalpay;
        public String orderNo;
        public String expressName;
        public String realpay;
        public String expressCode;
        public String reciverAddress;
        public String status;
        /**
         * usebalance and thirdpay sit beside totalpay and realpay as separate Strings; this class
         * computes no relation between them.
         */
        public String usebalance;
        public String reciverAreaId;
        public String expressNo;
        public String num;
        public String reciverProvinceId;
        public String id;
        public String remark;
        public String reciverCityId;
        public String thirdpay;
        public String reciverPhone;
        public String reciverName;
        public String userid;
        /**
         * createDate, payDate and sendDate are all Strings here, unlike the long createDate in
         * RspOrderDetailInfo.
         */
        public String createDate;
        public String payDate;
        public String payWay;
        public String sendDate;

        public List<OrderGoodsBean> orderGoods;

        public static class OrderGoodsBean {
            public String goodsImage;
            public String goodsNum;
            public String goodsName;
            /**
             * Unlike the goods lines in RspOrderList and RspTaoCanOrder, each line here also
             * carries sellerId.
             */
            public String sellerId;
            public String goodsPrice;
            public String goodsId;
            public String goodsPayPrice;

        }
    }
}
