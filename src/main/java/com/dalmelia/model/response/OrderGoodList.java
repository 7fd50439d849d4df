package com.dalmelia.model.response;

/**
 * One set-meal line of a set-meal payment; Gson sends it as {"goodsId":…, "goodsNum":…}.
 */
public class OrderGoodList {

    private String goodsId;
    private String goodsNum;

    public OrderGoodList(String goodsId, String goodsNum) {
        this.goodsId = goodsId;
        this.goodsNum = goodsNum;
    }
}
