/*
 * Response model for a single order: totals, shipping and recipient details as Strings, plus the
 * list of goods lines in the order.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspOrderDetailInfo extends BaseModel {

    public OrderDetailInfoBen data;

    public static class OrderDetailInfoBen {

        public String totalpay;
        public String goodNums;
        public String orderNo;
        public String expressName;
        public String realpay;
        public String expressCode;
        public String reciverAddress;
        public String status;
        public String reciverAreaId;
        public String expressNo;
        /**
         * Recipient location is split into the Id fields reciverProvinceId, reciverCityId and
         * reciverAreaId, alongside the free-text reciverAddress.
         */
        public String reciverProvinceId;
        public String id;
        public String remark;
        public String reciverCityId;
        public String reciverPhone;
        public String reciverName;
        /**
         * createDate is a long here, whereas the list model RspOrderList keeps it as a String.
         */
        public long createDate;
        public String payWay;

        public List<OrderGoodsBean> orderGoods;

        public static class OrderGoodsBean {
            public String id;
            public String publishId;
            public String goodsName;
            public String goodsImage;
            public String goodsPrice;
            public String goodsNum;
            public String goodsId;
            public String goodsPayPrice;

        }
    }
}
