/*
 * Response envelope for a paged list whose ListBean entries implement Serializable, so a single
 * entry can be passed through Java serialization on its own.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ZhutiListModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String pageNum;
        public String totalNum;
        public List<ListBean> list;

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding
         * or removing a field makes earlier serialized forms unreadable.
         */
        public static class ListBean implements Serializable {
            public String createByName;
            public String createrImg;
            public String status;
            public String id;
            public String title;
            public String titleImg;
            public String startTime;
            public String endTime;
            public String address;
            public String createDate;
            public String contentUrl;
            public String summary;
            public String limitPersons;
            public String comments;
            public String reads;
            public String likes;
            public String createByUserID;
            public String publishType;
            public String publishTypeId;
            public String tel;
            /**
             * isFavorite is an int here but a String in the other list models, so Gson accepts
             * only numbers or numeric strings for it and fails on anything else.
             */
            public int isFavorite;
            public String isRecommend;
            public String mark;
        }
    }
}
