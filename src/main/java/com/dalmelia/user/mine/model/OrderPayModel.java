/*
 * Payment-info response split into meta, holding a success flag, message and code, and data,
 * holding the order, member, amounts and which pay channels are open. Both parts are private and
 * reached only through accessors, and every amount arrives as a String rather than a number.
 * Either reference is null until set, so reading data without a null check can throw.
 */
package com.dalmelia.user.mine.model;

public class OrderPayModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Status envelope; on a fresh instance success is false and message and code are null.
     */
    public static class MetaBean {

        private boolean success;
        private String message;
        private String code;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class DataBean {

        private String memberName;
        /**
         * Money fields are Strings, so they keep whatever text was set and must be parsed, for
         * example with BigDecimal, before arithmetic.
         */
        private String totalMoney;
        private String orderType;
        private String dalmeliaBalance;
        private String orderNumber;
        private String balance;
        private String dealNumber;
        private boolean isCanAliPay;
        /**
         * Capitalised field name; isHasPayCode and setHasPayCode are the only way to reach it from
         * outside.
         */
        private boolean HasPayCode;
        private boolean isCanWxPay;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        /**
         * Accessor names repeat the Is of the field, giving isIsCanAliPay; a bean tool deriving
         * property names from these methods sees isCanAliPay.
         */
        public boolean isIsCanAliPay() {
            return isCanAliPay;
        }

        public void setIsCanAliPay(boolean isCanAliPay) {
            this.isCanAliPay = isCanAliPay;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDealNumber() {
            return dealNumber;
        }

        public void setDealNumber(String dealNumber) {
            this.dealNumber = dealNumber;
        }

        public boolean isHasPayCode() {
            return HasPayCode;
        }

        public void setHasPayCode(boolean HasPayCode) {
            this.HasPayCode = HasPayCode;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getDalmeliaBalance() {
            return dalmeliaBalance;
        }

        public void setDalmeliaBalance(String dalmeliaBalance) {
            this.dalmeliaBalance = dalmeliaBalance;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public boolean isIsCanWxPay() {
            return isCanWxPay;
        }

        public void setIsCanWxPay(boolean isCanWxPay) {
            this.isCanWxPay = isCanWxPay;
        }
    }
}
