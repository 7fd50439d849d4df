/*
 * Maps the shop info reply into a meta block and a data object with the shop's images, QR code,
 * description, creation time, server count and address. Every value stays a String exactly as
 * parsed, and each getter returns it without change.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;
/**
 * The user's shop (weimishop/queryshopinfo); shopImg is a comma list of image URLs.
 */
public class QueryShopInfoModel {

    private MetaBean meta;
    /**
     * Null when the reply has no data key, so check before reading fields.
     */
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One String; for example "a.jpg,b.jpg" split on "," gives two URLs. Null when absent, so
         * check before splitting.
         */
        private String shopImg;
        private String qrCode;
        private String description;
        private String createTime;
        /**
         * A String, so it is parsed before any numeric use.
         */
        private String serverNum;
        private String address;

        public String getShopImg() {
            return shopImg;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getServerNum() {
            return serverNum;
        }

        public String getAddress() {
            return address;
        }
    }
}
