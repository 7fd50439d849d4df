/*
 * Response model whose data holds every field of both RspWeiXinXianDan and RspZhiFuBaoXianDan in
 * one class.
 */
package com.dalmelia.model.response;

import com.google.gson.annotations.SerializedName;
import com.dalmelia.model.base.BaseModel;

public class RspZhiFu extends BaseModel {
    public Zhifu data;

    public static class Zhifu {

        public OrderResultBean orderResult;
        public String prepayid;
        public String partnerid;
        public String packages;
        @SerializedName("package")
        public String packageX;
        public String timestamp;
        public String noncestr;
        public String sign;
        public String orderstring;

        public static class OrderResultBean {

            public String id;
            public String orderNo;
            /**
             * payWay is an int here but a String in RspWeiXinXianDan, so the two OrderResultBean
             * types are not interchangeable.
             */
            public int payWay;
            public String result;
            public String createDate;
        }
    }
}
