/*
 * Response model for a refund detail: order and refund identifiers, amount and freight as Strings,
 * and a list of Serializable messages.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspTuikuanDeatail extends BaseModel {


    public DataBem data;

    public static class DataBem implements Serializable {

        public String orderNo;
        public String buyerId;
        public String amount;
        public String freight;
        public String refundNo;
        public String refundReason;
        public String id;

        public List<RefundMessageBean> refundMessage;

        public static class RefundMessageBean implements Serializable {
            /**创建时间*/
            public String createTime;
            /**
             * createTime above is a String here, whereas RspMaiJiaTuiKuan stores it as a long.
             */
            public String content;
            public String user;
            public String refundId;
            public String userType;
            public String voucherImg;

        }
    }
}
