/*
 * Maps the flash-sale reply: meta and a list of goods rows directly under data. Values come only
 * from deserialization, and a missing data list stays null.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Flash-sale goods (goods/getFlashGoods); sellCount and storeNum are counts.
 */
public class FlashGoodsModel {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One flash item; its prices remain strings.
     */
    public static class DataBean {
        private String id;
        private String showImg;
        private String goodsName;
        private String price;
        private String marketPrice;
        /**
         * sellCount and storeNum are ints, unlike the string counts of the other goods replies, so
         * an absent value reads as 0, not null.
         */
        private int sellCount;
        private int storeNum;

        public String getId() {
            return id;
        }

        public String getShowImg() {
            return showImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public int getSellCount() {
            return sellCount;
        }

        public int getStoreNum() {
            return storeNum;
        }
    }
}
