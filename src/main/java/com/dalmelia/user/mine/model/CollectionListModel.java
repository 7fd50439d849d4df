/*
 * Maps the reply that lists favourite publishes: a meta block plus a data object wrapping the list
 * of entries. With no setters or constructors, every field stays null unless a parser fills it by
 * reflection, and each getter returns what was parsed as is.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Favourite publishes of one type (activity/favorite/list).
 */
public class CollectionListModel {

    /**
     * Status block of the reply; data is read from the same parse.
     */
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list key, so callers need a null check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The entry's own id, kept apart from publishId below; the two are separate keys and
             * need not match.
             */
            private String id;
            private String publishId;
            private String title;
            private String titleImg;
            /**
             * Kept as a String, so any comparison with a type code is a string comparison.
             */
            private String publishType;
            /**
             * Start, end and creation times are raw Strings as sent; formatting them is left to
             * the caller.
             */
            private String startTime;
            private String endTime;
            private String createDate;

            public String getId() {
                return id;
            }

            public String getPublishId() {
                return publishId;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public String getPublishType() {
                return publishType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
