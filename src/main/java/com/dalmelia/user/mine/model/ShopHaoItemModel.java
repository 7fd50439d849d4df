/*
 * Builds a booking-order row in memory: an order with a number, an id and a user id, holding a
 * list of product lines. Both classes are filled through constructors and then exposed by plain
 * getters and setters.
 */
package com.dalmelia.user.mine.model;

import java.util.List;

/**
 * 预约订单ShopHaoItemModel
 */
public class ShopHaoItemModel {
    private String orderNob;
    private String orderID;
    private String userbisId;
    private List<OrderShopBean> shopBeanList;

    /**
     * The first three arguments are all Strings, so swapping orderNob, orderID or userbisId
     * compiles silently; pass them in this order.
     */
    public ShopHaoItemModel(String orderNob, String orderID, String userbisId, List<OrderShopBean> shopBeanList) {
        this.orderNob = orderNob;
        // Keeps the caller's list object itself, not a copy, so later changes to that list show up
        // through getShopBeanList.
        this.shopBeanList = shopBeanList;
        this.orderID = orderID;
        this.userbisId = userbisId;
    }

    public String getOrderNob() {
        return orderNob;
    }

    public void setOrderNob(String orderNob) {
        this.orderNob = orderNob;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getUserbisId() {
        return userbisId;
    }

    public void setUserbisId(String userbisId) {
        this.userbisId = userbisId;
    }

    public List<OrderShopBean> getShopBeanList() {
        return shopBeanList;
    }

    public void setShopBeanList(List<OrderShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
    }

    /**
     * Each line is set by its six-argument constructor; with no no-argument constructor, every
     * instance needs all six values up front, even if some are null.
     */
    public static class OrderShopBean {
        private String type;
        private String orderimg;
        private String shopName;
        /**
         * Price, number and time are Strings kept as given; parse them before summing or sorting.
         */
        private String price;
        private String number;
        private String time;

        public OrderShopBean(String type, String orderimg, String shopName, String price, String number, String time) {
            this.type = type;
            this.orderimg = orderimg;
            this.shopName = shopName;
            this.price = price;
            this.number = number;
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderimg() {
            return orderimg;
        }

        public void setOrderimg(String orderimg) {
            this.orderimg = orderimg;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
