/*
 * Mutable pair of two Strings, an ID and its info text, set together by the constructor and
 * exposed through plain getters and setters.
 */
package com.dalmelia.user.home.model;

public class ShopClassModel {
    private String shopClassID;
    private String shopClassInfo;

    /**
     * Both parameters are Strings, so passing the info before the ID compiles but stores the two
     * values swapped.
     */
    public ShopClassModel(String shopClassID, String shopClassInfo) {
        this.shopClassID = shopClassID;
        this.shopClassInfo = shopClassInfo;
    }

    public String getShopClassID() {
        return shopClassID;
    }

    public void setShopClassID(String shopClassID) {
        this.shopClassID = shopClassID;
    }

    public String getShopClassInfo() {
        return shopClassInfo;
    }

    public void setShopClassInfo(String shopClassInfo) {
        this.shopClassInfo = shopClassInfo;
    }
}
