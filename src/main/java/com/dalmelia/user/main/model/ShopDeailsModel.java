/*
 * Holds a parsed product-detail response. It has one goods record with its spec options and
 * per-product price and spec lists, plus seller product entries with stock and sales counts. Every
 * value is kept as a string, and each nested class is Serializable, so the whole tree can travel
 * as one object. SpecListBean adds an isEnabled flag and equality based only on specValue, so list
 * lookups such as contains or indexOf match specs by value whatever their id, name or type.
 */
package com.dalmelia.user.main.model;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ShopDeailsModel extends BaseModel{


    public Data data;

    public static class Data implements Serializable{

        public GoodsBean goods;
        public List<SellerProductsBean> sellerProducts;

        public static class GoodsBean implements Serializable{

            public String goodsName;
            public String id;
            public String price;
            public String sellerId;
            public String showImg;
            public List<SpecListBeanX> specList;
            public List<ProductsListBean> productsList;

            /**
             * Goods-level spec entry. Unlike SpecListBean it has no isEnabled flag and keeps
             * Object identity equality.
             */
            public static class SpecListBeanX implements Serializable{

                public String id;
                public String specName;
                public String specType;
                public String specValue;

            }

            /**
             * One purchasable product of the goods, with its prices and the spec values that make
             * it up.
             */
            public static class ProductsListBean implements Serializable {

                public String id;
                public String marketPrice;
                public String sellPrice;
                public List<SpecListBean> specList;

                public static class SpecListBean implements Serializable {

                    public String id;
                    public String specName;
                    public String specType;
                    public String specValue;

                    /**
                     * Starts true for every spec, and nothing in this class changes it.
                     */
                    public boolean isEnabled = true;

                    /**
                     * Specs are equal when their specValue strings match. For example, specs with
                     * ids 1 and 2 that both hold specValue "Red" compare equal. A null or an
                     * object of another type returns false.
                     */
                    @Override
                    public boolean equals(Object o) {
                        if (o == null) {
                            return false;
                        }
                        if (o == this) {
                            return true;
                        }
                        if (o instanceof ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean) {
                            ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean other = (ShopDeailsModel.Data.GoodsBean.ProductsListBean.SpecListBean) o;
                            if (other.specValue.equals(this.specValue)) {
                                return true;
                            }
                        } else {
                            return false;
                        }
                        return false;
                    }
                }
            }
        }

        /**
         * Per-seller stock and sales counts for one product, linked by goodsId and productsId.
         * Counts such as storeNum and sellCount stay strings and must be parsed before any
         * arithmetic.
         */
        public static class SellerProductsBean implements Serializable{

            public String goodsId;
            public String id;
            public String parentsSellerId;
            public String productsId;
            public String sellCount;
            public String sellerGoodsId;
            public String sellerId;
            public String storeNum;
        }
    }

}
