/*
 * Response model whose data is a bare list of order entries rather than a paged wrapper with
 * counts.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspOrderList2 extends BaseModel {

    public List<OrderListItem2> data;

    public static class OrderListItem2 {

        public String createTime;
        public String count;
        public String guige;
        public String orderNo;
        public String totalPrice;
        public String title;
        public String headImg;
        public String singlePrice;
        /**
         * buttonName is an array that stays null until assigned and may be empty, so check it and
         * its length before indexing.
         */
        public String[] buttonName;
        public String logisticsNo;
        public String orderStatus;
        public String postage;
        public String tuikuanMoney;

    }
}
