/*
 * Response model for one page of orders; each order carries summary fields and its goods lines,
 * all as Strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspOrderList extends BaseModel {


    public DataBean data;

    public static class DataBean {

        public String totalNum;
        public String pageNum;
        public List<ListBean> list;

        /**
         * Summary form of an order: it lacks the recipient, remark, realpay and payWay fields
         * present in RspOrderDetailInfo.
         */
        public static class ListBean {

            public String totalpay;
            public String goodNums;
            public String orderNo;
            public String expressName;
            public String expressCode;
            public String status;
            public String expressNo;
            public String id;

            public List<OrderGoodsBean> orderGoods;
            public String createDate;

            /**
             * Same fields as RspOrderDetailInfo.OrderGoodsBean but a separate type, so a change to
             * one does not reach the other.
             */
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


}
