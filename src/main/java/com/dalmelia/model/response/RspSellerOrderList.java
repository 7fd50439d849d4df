/*
 * Response model for a page of orders where counts, status and money fields are ints and
 * createDate is a long, unlike RspOrderList.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspSellerOrderList extends BaseModel {
    public SellerOrderList data;

    public static class SellerOrderList {

        /**
         * totalNum and pageNum are ints, so they stay 0 when unset rather than null.
         */
        public int totalNum;
        public int pageNum;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String orderNo;
            /**
             * status is an int code, so compare it numerically rather than with String.equals as
             * in the other order models.
             */
            public int status;
            public int totalpay;
            public String remark;
            public String reciverPhone;
            public String reciverName;
            public String reciverAreaId;
            public String reciverProvinceId;
            public String reciverCityId;
            public String reciverAddress;
            public String createByUserID;
            public long createDate;
            public String goodNums;
            public List<OrderGoodsBean> orderGoods;

            public static class OrderGoodsBean {
                public String id;
                public String publishId;
                public String goodsId;
                public String goodsName;
                /**
                 * Quantity and prices in each goods line are ints as well, so they can be summed
                 * without parsing.
                 */
                public int goodsNum;
                public int goodsPrice;
                public int goodsPayPrice;
                public String goodsImage;

            }

        }
    }
}
