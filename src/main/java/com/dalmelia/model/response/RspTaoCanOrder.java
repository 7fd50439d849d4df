/*
 * Response model for a page of orders, each with String summary fields and a list of goods lines.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspTaoCanOrder extends BaseModel {


    public TaoCanOrder data;

    public static class TaoCanOrder {

        public String totalNum;
        public String pageNum;
        public List<ListBean> list;

        public static class ListBean {

            public String totalpay;
            public String orderNo;
            public String expressName;
            public String status;
            public String expressNo;
            /**
             * num sits on the order itself, separate from goodsNum in each goods line.
             */
            public String num;
            public String expressCode;
            public String userid;
            public String id;
            public String realpay;
            public String remark;
            public String createDate;

            public List<OrderGoodsBean> orderGoods;

            /**
             * Carries no id or publishId, unlike the goods lines in RspOrderList, so goodsId is
             * the only identifier here.
             */
            public static class OrderGoodsBean {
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
