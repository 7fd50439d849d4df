/*
 * Maps the goods search reply: meta and data.list of goods rows. Each field is private with a
 * getter, filled only by deserializing the reply, and null wherever the JSON lacks it.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Goods found by category or keyword (index/search).
 */
public class ShopItemModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * goodsType is a string; nothing here checks it against a fixed set.
             */
            private String goodsType;
            private String goodsName;
            private String showImg;
            private String price;
            private String marketPrice;
            /**
             * sellCount, price and marketPrice stay strings. This matches FirstIndexModel's rows
             * but not FlashGoodsModel, whose sellCount is an int.
             */
            private String sellCount;

            public String getId() {
                return id;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getShowImg() {
                return showImg;
            }

            public String getPrice() {
                return price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getSellCount() {
                return sellCount;
            }
        }
    }
}
