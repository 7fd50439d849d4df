/*
 * Mutable holder for a pending payment: the total, two balances, order and deal numbers, and one
 * flag per payment method, read and written through plain accessors.
 */
package com.dalmelia.user.mine.model;

public class OrderPayBean {
    /**
     * Amounts are boxed Double, so each stays null until set, and unboxing an unset one into a
     * double throws NullPointerException.
     */
    private Double sumPrice;
    private Double balance;
    private Double wmbalance;
    private String dealNumber;
    private String orderNumber;
    /**
     * The four method flags are independent booleans defaulting to false; this class lets any
     * number of them be true at once.
     */
    private boolean isApilPay;
    private boolean isWeixiPay;
    private boolean isBalancePay;
    private boolean isWmBalancePay;

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getWmbalance() {
        return wmbalance;
    }

    public void setWmbalance(Double wmbalance) {
        this.wmbalance = wmbalance;
    }

    public String getDealNumber() {
        return dealNumber;
    }

    public void setDealNumber(String dealNumber) {
        this.dealNumber = dealNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isApilPay() {
        return isApilPay;
    }

    /**
     * Setter names drop the is prefix of the field in JavaBean style, so isApilPay pairs with
     * setApilPay.
     */
    public void setApilPay(boolean apilPay) {
        isApilPay = apilPay;
    }

    public boolean isWeixiPay() {
        return isWeixiPay;
    }

    public void setWeixiPay(boolean weixiPay) {
        isWeixiPay = weixiPay;
    }

    public boolean isBalancePay() {
        return isBalancePay;
    }

    public void setBalancePay(boolean balancePay) {
        isBalancePay = balancePay;
    }

    public boolean isWmBalancePay() {
        return isWmBalancePay;
    }

    public void setWmBalancePay(boolean wmBalancePay) {
        isWmBalancePay = wmBalancePay;
    }
}
