/*
 * Gson reads the cart-list reply into two parts, the meta and a data object. Inside it, uplist
 * holds one UplistBean per cart line, each joining the line's own id with its goods' ids, image,
 * name, spec, price and stock. Every value is a string and exposed only through a getter.
 */
package com.dalmelia.user.buycar.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Reply of goods/getGoodsCarList: data.uplist holds the cart lines, joined with their goods.
 */
public class GoodCarListModel {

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
         * Null when the reply has no "uplist" key, so a caller must check it before looping.
         */
        private List<UplistBean> uplist;

        public List<UplistBean> getUplist() {
            return uplist;
        }

        /**
         * One cart line. Its id identifies the line itself and differs from goodsId, the goods it
         * points to.
         */
        public static class UplistBean {
            /**
             * The cart line's own id, the value deleting a cart line sends in DeleShopModel's
             * batchList.
             */
            private String id;
            private String goodsId;
            /**
             * Named productsId with an s, while the order beans use productId, so values are
             * copied between them by hand.
             */
            private String productsId;
            private String sellerGoodsId;
            private String sellerProductsId;
            private String goodsImg;
            private String goodsName;
            private String productsSpec;
            /**
             * Price, amount and stock arrive as text. Any arithmetic needs parsing first, and
             * Integer.parseInt or Double.parseDouble would throw on an empty or non-numeric value.
             */
            private String unitPrice;
            private String amount;
            private String storeNum;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getProductsId() {
                return productsId;
            }

            public String getSellerGoodsId() {
                return sellerGoodsId;
            }

            public String getSellerProductsId() {
                return sellerProductsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getProductsSpec() {
                return productsSpec;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getAmount() {
                return amount;
            }

            public String getStoreNum() {
                return storeNum;
            }
        }
    }
}
