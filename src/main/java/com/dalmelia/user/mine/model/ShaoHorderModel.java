/*
 * Holds one goods row of a shop order detail, built through the constructor and never changed
 * afterwards, since there are no setters.
 */
package com.dalmelia.user.mine.model;

/**
 * One goods row of a shop order detail: image, name, price and count.
 */
public class ShaoHorderModel {

    private String imgurl;
    private String goodsname;
    private String price;
    private String numb;

    /**
     * Positional String arguments; swapping price and numb still compiles, so keep callers in this
     * order.
     */
    public ShaoHorderModel(String imgurl, String goodsname, String price, String numb) {
        this.imgurl = imgurl;
        this.goodsname = goodsname;
        this.price = price;
        this.numb = numb;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The count is a String, so totals need parsing first.
     */
    public String getNumb() {
        return numb;
    }
}
