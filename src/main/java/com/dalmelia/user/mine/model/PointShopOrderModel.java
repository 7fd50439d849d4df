/*
 * One page of points-shop orders: meta status, paging fields such as count, endID, pageSize and
 * queryStr, and a list of order summaries each holding its goods.
 */
package com.dalmelia.user.mine.model;

import java.util.List;

public class PointShopOrderModel  {
    public MetaBean meta;
    public DataBean data;

    public static class MetaBean {


        public boolean success;
        public String message;
        public String code;


    }

    public static class DataBean {

        public String count;
        /**
         * Paging state is all Strings, including pageNum and pageSize; parse them before computing
         * the next page.
         */
        public String endID;
        public String orderby;
        public String pageNum;
        public String pageSize;
        public String queryStr;
        public List<ListBean> list;

        public static class ListBean {


            public String buyerId;
            public String createTime;
            public String discussStatus;
            public String id;
            public String orderNo;
            public String orderStatus;
            public String payableAmount;
            public String payableFreight;
            public String realAmount;
            public String realFreight;
            public String deliveryCode;
            /**
             * Goods entries resemble the detail model's goods type but are a separate class
             * without marketPrice and litterScore, so the two cannot be assigned to each other.
             */
            public List<OrderGoodsListBean> orderGoodsList;

            public static class OrderGoodsListBean {

                public String createTime;
                public String goodsId;
                public String realPrice;
                public String goodsNums;
                public String refundStatus;
                public String sellerProductId;
                public String id;
                public String goodsPhotos;
                public String productId;
                public String goodsPrice;
                public String realFreight;
                public String goodsName;
                public String sellerGoodsId;
                public String payableFreight;

            }
        }
    }
}
