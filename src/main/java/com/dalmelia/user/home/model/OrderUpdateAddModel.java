package com.dalmelia.user.home.model;

/**
 * Body of orders/updateOrders: the address the orders are sent to.
 */
public class OrderUpdateAddModel {

    private String recevieAddressId;

    public String getRecevieAddressId() {
        return recevieAddressId;
    }

    public void setRecevieAddressId(String recevieAddressId) {
        this.recevieAddressId = recevieAddressId;
    }
}
