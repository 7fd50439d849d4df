/*
 * Plain mutable holder for one goods item in a list: the constructor sets all seven fields at
 * once, and each getter and setter pair reads or replaces one of them. Every value, prices and
 * percentages included, is kept as a String, so any arithmetic or formatting is left to the
 * caller.
 */
package com.dalmelia.user.home.model;

public class Firstqgmodel {
    private String shopImgPath;
    private String info;
    private String price;
    private String masterPrice;
    private String baifenbi;
    private String yigou;
    private String goodID;

    /**
     * goodID comes first in the parameter list but is assigned last; the other values follow field
     * order, and since all seven parameters are Strings, a swapped argument compiles without error
     * and is stored in the wrong field.
     */
    public Firstqgmodel(String goodID, String shopImgPath, String info, String price, String masterPrice, String baifenbi, String yigou) {
        this.shopImgPath = shopImgPath;
        this.info = info;
        this.price = price;
        this.masterPrice = masterPrice;
        this.baifenbi = baifenbi;
        this.yigou = yigou;
        this.goodID = goodID;
    }

    public String getGoodID() {
        return goodID;
    }

    public void setGoodID(String goodID) {
        this.goodID = goodID;
    }

    public String getShopImgPath() {
        return shopImgPath;
    }

    public void setShopImgPath(String shopImgPath) {
        this.shopImgPath = shopImgPath;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMasterPrice() {
        return masterPrice;
    }

    public void setMasterPrice(String masterPrice) {
        this.masterPrice = masterPrice;
    }

    public String getBaifenbi() {
        return baifenbi;
    }

    public void setBaifenbi(String baifenbi) {
        this.baifenbi = baifenbi;
    }

    public String getYigou() {
        return yigou;
    }

    public void setYigou(String yigou) {
        this.yigou = yigou;
    }
}
