/*
 * Serializable bean that carries five display strings to the payment result screen. Every value is
 * already formatted text, so the screen shows it without converting anything.
 */
package com.dalmelia.user.buycar.model;

import java.io.Serializable;

/**
 * What the payment result screen (ComitStateActivity) shows: state ("成功"/"失败"), pay type, money,
 * order number and order time.
 */
public class ComitStateBean implements Serializable {

    /**
     * Compared as a literal string ("成功" or "失败"), so the wording has to match exactly wherever it
     * is set and wherever it is checked.
     */
    private String orderState;
    private String payType;
    /**
     * Stored as ready-made text, so any rounding or currency format is applied before it is set.
     */
    private String orderMoney;
    private String orderNo;
    private String orderTime;

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
