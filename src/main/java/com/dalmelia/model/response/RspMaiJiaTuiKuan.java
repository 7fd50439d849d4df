/*
 * Response model for one refund record: buyer and address details, the goods involved, and a list
 * of messages attached to the refund.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspMaiJiaTuiKuan extends BaseModel {

    public MaiJiaTuiKuan data;

    public static class MaiJiaTuiKuan {

        public String orderNo;
        public String buyerId;
        public String acceptName;
        public String mobile;
        public String address;
        public String refundReason;
        public String refundNo;
        /**
         * amount is an int, unlike the String amount in RspTuikuanDeatail, so it is read directly
         * without parsing.
         */
        public int amount;
        public List<GoodsInfoBean> goodsInfo;
        public List<RefundMessageBean> refundMessage;

        public static class GoodsInfoBean {

            public int goodsPrice;
            public String goodsName;
            public int buyNum;
            public String goodsImage;

        }

        public static class RefundMessageBean {

            public String content;
            /**
             * createTime is a long, so it holds a numeric timestamp rather than formatted text.
             */
            public long createTime;
            public String voucherImg;
            public String refundId;
            public String user;
            public String userType;

        }
    }
}
