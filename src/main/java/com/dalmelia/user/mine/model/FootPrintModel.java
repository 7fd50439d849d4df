/*
 * Wraps a nested ShopInfoBean holding the image, name, two prices and buyer count of one seen
 * goods item; the outer class has no fields of its own.
 */
package com.dalmelia.user.mine.model;

/**
 * Goods seen by the user (footprint).
 */
public class FootPrintModel {

    /**
     * Every value is a String, including prices and the buyer count, so any arithmetic needs
     * parsing first.
     */
    public static class ShopInfoBean {
        private String showImg;
        private String goodsName;
        private String sellPrice;
        private String marketPrice;
        private String buyPeople;

        public String getShowImg() {
            return showImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getBuyPeople() {
            return buyPeople;
        }
    }
}
