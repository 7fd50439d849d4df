/*
 * Maps the followed-categories reply into a meta block and a list of categories with their name,
 * image, counts and description. Each parsed value is read through a getter, apart from the follow
 * flag, which is a public field that list code sets directly.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Categories the user follows (activity/type/focus); isLike flips when unfollowed.
 */
public class GuanZhuAdapterModel {

    private MetaBean meta;
    /**
     * Null when the reply has no data key.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * Totals are Strings as sent, so "12" must be parsed before adding or comparing numbers.
         */
        private String totalNum;
        private String todayNum;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getTodayNum() {
            return todayNum;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Starts false when the reply has no such key; being public, it can be written straight
         * from a list row.
         */
        public boolean isLike;
    }
}
