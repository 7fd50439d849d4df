/*
 * Maps the consumer home reply: meta, then data.goodList.list of goods rows. Every field is
 * private with a getter only, so values come from deserializing the reply. Any level absent from
 * the JSON is null, so callers walk getData().getGoodList().getList() with null checks.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Consumer home module (index/index, consumer_home): its goods list.
 */
public class FirstIndexModel {

    private MetaBean meta;
    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodListBean goodList;

        public GoodListBean getGoodList() {
            return goodList;
        }

        public static class GoodListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One goods row; sellCount, price and marketPrice are kept as strings, so any
             * arithmetic or comparison needs parsing first.
             */
            public static class ListBean {
                private String id;
                private String showImg;
                private String goodsName;
                private String sellCount;
                private String price;
                private String marketPrice;

                public String getId() {
                    return id;
                }

                public String getShowImg() {
                    return showImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getSellCount() {
                    return sellCount;
                }

                public String getPrice() {
                    return price;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }
            }
        }
    }
}
