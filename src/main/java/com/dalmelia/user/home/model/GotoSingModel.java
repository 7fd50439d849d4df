/*
 * Response envelope whose data object holds several String counters, the isSigned and score
 * values, and a goodsList of GoodsListBean entries.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class GotoSingModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String dayScoreNum;
        public String lineDay;
        public String lineScoreNum;
        public String lineDayNum;
        public String scoreNum;
        public String isSigned;
        public String score;
        /**
         * When Gson reads a response that lacks this key, goodsList stays null rather than empty,
         * so callers must check it before iterating.
         */
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {

            /**
             * Every price, time and flag in a goods entry is a String, so numeric comparison or
             * date parsing needs an explicit conversion by the caller.
             */
            public String showImg;
            public String isUp;
            public String isjp;
            public String istj;
            public String iszx;
            public String footUpdateTime;
            public String id;
            public String goodsName;
            public String productSerialNumber;
            public String goodsNo;
            public String costPrice;
            public String marketPrice;
            public String sellPrice;
            public String goodsStatus;
            /**
             * 库存
             */
            public String storeNum;
            /**
             * 出售数量
             */
            public String sellCount;
            public String flashSaleDiscount;
            public String robStartTime;
            public String robEndTime;
            public String updateTime;
        }
    }
}
