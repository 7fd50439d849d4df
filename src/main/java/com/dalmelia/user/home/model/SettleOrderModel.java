package com.dalmelia.user.home.model;

/**
 * One goods row of an order being settled: image, title, price and count.
 */
public class SettleOrderModel {

    private String orderImg;
    private String orderTitle;
    private String orderPrice;
    private String orderNum;

    public String getOrderImg() {
        return orderImg;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
