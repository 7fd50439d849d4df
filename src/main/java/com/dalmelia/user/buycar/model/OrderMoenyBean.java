/*
 * Gson reads the order-and-pay reply into two parts, the meta and a DataBean. The same DataBean
 * type covers submitting an order and asking for WeChat payment, so each reply fills only some of
 * its fields and the rest stay null.
 */
package com.dalmelia.user.buycar.model;

import com.dalmelia.model.base.MetaBean;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of orders/submitOrder and pay/wx_pay: the order number and time, the Alipay order string
 * and the WeChat pay parameters.
 */
public class OrderMoenyBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNumber;
        private String createTime;
        /**
         * The Alipay order string, passed on as it is; null in a reply that carries WeChat
         * parameters instead.
         */
        private String orderstring;
        /**
         * The WeChat parameters, null when the reply has no "payParams" object, so a caller checks
         * it before reading the fields.
         */
        private PayParamsBean payParams;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderstring() {
            return orderstring;
        }

        public PayParamsBean getPayParams() {
            return payParams;
        }

        public static class PayParamsBean {
            private String appid;
            private String sign;
            private String prepayid;
            private String partnerid;
            private String noncestr;
            /**
             * "package" is a Java keyword, so SerializedName maps that key onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            /**
             * Kept as text so it goes into the pay request exactly as received.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getSign() {
                return sign;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
