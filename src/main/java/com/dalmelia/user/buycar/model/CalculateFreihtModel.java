/*
 * A request body filled only through setters. Gson reads the private fields directly when it
 * builds the JSON.
 */
package com.dalmelia.user.buycar.model;

import java.util.List;

/**
 * Body of orders/calculateFreight: the delivery address and the products with their counts.
 */
public class CalculateFreihtModel {

    private String addressId;
    private List<ProductsBean> products;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Has no getters and needs none, because Gson serialises fields by reflection.
     */
    public static class ProductsBean {
        private String id;
        /**
         * The count is sent as text, not as a JSON number.
         */
        private String num;

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
