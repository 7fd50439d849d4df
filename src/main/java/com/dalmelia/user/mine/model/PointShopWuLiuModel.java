/*
 * Logistics view of a points-shop order: carrier, tracking code, goods photo and count, and a list
 * of time-stamped tracking steps.
 */
package com.dalmelia.user.mine.model;

import java.util.List;

/**
 * 积分商城物流
 */

public class PointShopWuLiuModel {

    public MetaBean meta;
    public DataBean data;

    public static class MetaBean {

        public boolean success;
        public String message;
        public String code;
    }

    public static class DataBean {

        /**
         * An int, so an unset count reads as 0.
         */
        public int goodsNum;
        public String deliveryCompanyName;
        public String goodsPhoto;
        public String deliveryCode;
        public List<LogisticInfoBean> logisticInfo;

        public static class LogisticInfoBean {

            public String time;
            public String context;
        }
    }
}
