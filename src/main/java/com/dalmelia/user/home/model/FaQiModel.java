/*
 * Response envelope for a paged list: BaseModel carries the shared status fields, data holds the
 * page counters and the list, and each ListBean is one entry.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class FaQiModel extends BaseModel {
    public FaQiShiJie data;

    public static class FaQiShiJie {
        public String pageNum;
        public String totalNum;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * createDate is the only numeric field, a long, so its JSON value must be a number;
             * every other field, counts and flags included, is read as a String.
             */
            public long createDate;
            public String id;
            public String title;
            public String titleImg;
            public String address;
            public String startTime;
            public String endTime;
            public String contentUrl;
            public String status;
            public String summary;
            public String limitPersons;
            public String comments;
            public String reads;
            public String likes;
            public String createrImg;
            public String createByUserID;
            public String createByName;
            public String publishType;
            public String publishTypeId;
            public String tel;
            public String isFavorite;
            public String isRecommend;
            public String mark;
        }
    }
}
