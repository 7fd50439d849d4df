/*
 * Holds one collected goods row built by hand through the constructor. Every value except the
 * collected flag is fixed after construction, and setCollection lets a list toggle that flag in
 * place.
 */
package com.dalmelia.user.mine.model;

/**
 * One row of the collected-goods list, with whether it is still collected.
 */
public class CollectionShopModel {

    private String goodsID;
    private String goodsName;
    private String showImg;
    private String sellPrice;
    private String marketPrice;
    /**
     * The one mutable field; the other fields have no setters.
     */
    private boolean collection;
    private String content;
    private String buyPeople;

    /**
     * Arguments are positional and mostly Strings, so swapping sellPrice and marketPrice, for
     * example, still compiles; callers must keep this order.
     */
    public CollectionShopModel(String goodsID, String goodsName, String showImg, String sellPrice, String marketPrice, boolean collection, String content, String buyPeople) {
        this.goodsID = goodsID;
        this.goodsName = goodsName;
        this.showImg = showImg;
        this.sellPrice = sellPrice;
        this.marketPrice = marketPrice;
        this.collection = collection;
        this.content = content;
        this.buyPeople = buyPeople;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getContent() {
        return content;
    }

    public boolean isCollection() {
        return collection;
    }

    /**
     * Changes only this object, so a list must be redrawn to show the new state.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
