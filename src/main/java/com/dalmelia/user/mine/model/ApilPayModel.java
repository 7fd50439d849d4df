package com.dalmelia.user.mine.model;

/**
 * Reply of pay/getAlipayInfo: the order string handed to the Alipay SDK.
 */
public class ApilPayModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private String orderstring;

        public String getOrderstring() {
            return orderstring;
        }
    }
}
