package com.dalmelia.model.response;

/**
 * One goods line of an activity (enrolment) order: goods id, count and unit price paid.
 */
public class GoodList {

    private String goodsId;
    private int goodsNum;
    private double goodsPayPrice;

    public GoodList(String goodsId, int goodsNum, double goodsPayPrice) {
        this.goodsId = goodsId;
        this.goodsNum = goodsNum;
        this.goodsPayPrice = goodsPayPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsPayPrice() {
        return goodsPayPrice;
    }
}
