/*
 * Maps one page of posts: meta and data.list of post rows. Three reply classes extend this class
 * without adding members, and LunTanModel's today rows extend its ListBean. A change to any field
 * here therefore changes all those replies too. Values come only from deserializing the reply.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * A page of posts (activity/list, activity/search), the reply of the post-list calls.
 */
public class PostListModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Not final, so subclasses such as LunTanModel's today rows reuse its fields and getters.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String titleImg;
            private String summary;
            private String createrImg;
            private String createByName;
            private String createByUserID;
            /**
             * createDate is kept as the raw string from the reply; no parsing or format is applied
             * here.
             */
            private String createDate;
            /**
             * reads, likes and comments are strings, so totals or sorting need parsing first.
             */
            private String reads;
            private String likes;
            private String comments;
            /**
             * isFavorite is an int and reads as 0 when the JSON omits it.
             */
            private int isFavorite;
            private String publishType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public String getSummary() {
                return summary;
            }

            public String getCreaterImg() {
                return createrImg;
            }

            public String getCreateByName() {
                return createByName;
            }

            public String getCreateByUserID() {
                return createByUserID;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReads() {
                return reads;
            }

            public String getLikes() {
                return likes;
            }

            public String getComments() {
                return comments;
            }

            public int getIsFavorite() {
                return isFavorite;
            }

            public String getPublishType() {
                return publishType;
            }
        }
    }
}
