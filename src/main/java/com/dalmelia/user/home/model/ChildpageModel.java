/*
 * Nests the reply as data holding a banner list and a goods block, whose list holds the goods
 * rows. Every level is read only through getters. Numbers such as prices, sales count and score
 * arrive as strings, so callers must parse them before doing arithmetic.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Points-shop home module (model/modelData, point_home): banners and a page of goods.
 */
public class ChildpageModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either part may be null if the reply omits it. Callers reach the goods through
     * getGoodList().getList().
     */
    public static class DataBean {
        private List<ScrollbannersBean> scrollbanners;
        private GoodListBean goodList;

        public List<ScrollbannersBean> getScrollbanners() {
            return scrollbanners;
        }

        public GoodListBean getGoodList() {
            return goodList;
        }

        public static class GoodListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One goods row. The id is a string, and sellPrice and marketPrice are kept apart so
             * both can be read.
             */
            public static class ListBean {
                private String id;
                private String goodsType;
                private String goodsName;
                private String showImg;
                private String sellPrice;
                private String marketPrice;
                private String sellCount;
                private String litterScore;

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

                public String getSellPrice() {
                    return sellPrice;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getSellCount() {
                    return sellCount;
                }

                public String getLitterScore() {
                    return litterScore;
                }
            }
        }

        /**
         * A banner image with its link, plus a linkType kept as text beside the link.
         */
        public static class ScrollbannersBean {
            private String imgUrl;
            private String linkUrl;
            private String linkType;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getLinkType() {
                return linkType;
            }
        }
    }
}
