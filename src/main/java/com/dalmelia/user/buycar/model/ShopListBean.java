/*
 * Carries one order item for display and points redemption. Image, name, spec, price, number and
 * minePoint are display strings. maxPoint and scalePoint are strings that CountShopAdapter parses,
 * and usePoint is a Double that the adapter writes when an entry is accepted. Each member is a
 * plain get or set with no checks.
 */
package com.dalmelia.user.buycar.model;

public class ShopListBean {
        private String orderimg;
        private String shopName;
        private String guige;
        private String price;
        private String number;
        private String minePoint;

        /**
         * Starts as null, not 0. The adapter sets it to 0 only when the input is cleared, so
         * readers must handle null.
         */
        private Double usePoint;//最终抵扣的积分额
        private String maxPoint;//最多可用多少积分
        /**
         * Kept as a string. The adapter shows the points row only when it parses above 0, and
         * divides maxPoint by it to get the amount shown.
         */
        private String scalePoint;//多少积分等于1元

        public String getMinePoint() {
            return minePoint;
        }

        public void setMinePoint(String minePoint) {
            this.minePoint = minePoint;
        }
        public Double getUsePoint() {
            return usePoint;
        }

        public void setUsePoint(Double usePoint) {
            this.usePoint = usePoint;
        }

        public String getMaxPoint() {
            return maxPoint;
        }

        public void setMaxPoint(String maxPoint) {
            this.maxPoint = maxPoint;
        }

        public String getScalePoint() {
            return scalePoint;
        }

        public void setScalePoint(String scalePoint) {
            this.scalePoint = scalePoint;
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

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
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
    }
