/*
 * Response model that pairs an order result with a set of String signing fields.
 */
package com.dalmelia.model.response;

import com.google.gson.annotations.SerializedName;
import com.dalmelia.model.base.BaseModel;

public class RspWeiXinXianDan extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public OrderResultBean orderResult;
        public String prepayid;
        public String partnerid;
        public String packages;

        /**
         * package is a Java keyword, so Gson fills packageX from the JSON key "package"; packages
         * is a separate field matched by its own name.
         */
        @SerializedName("package")
        public String packageX;
        public String timestamp;
        public String noncestr;
        public String sign;

        public static class OrderResultBean {
            public String id;
            public String orderNo;
            public String payWay;
            public String result;
            public String createDate;
        }
    }
}
