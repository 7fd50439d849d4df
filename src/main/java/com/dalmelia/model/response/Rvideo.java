/*
 * Response model for a page of published entries; each Serializable ListBean holds location,
 * contact, count and timing fields.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Rvideo extends BaseModel {


    public Video data;

    public static class Video {

        /**
         * Page counts are ints here, staying 0 when unset, unlike the String counts in most other
         * list models.
         */
        public int pageNum;
        public int totalNum;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            /**
             * isFavorite is an int flag while isRecommend is a String, so the two are tested
             * differently.
             */
            public int isFavorite;
            public String address;
            /**
             * lng and lat are Strings, so map use needs parsing to numbers first.
             */
            public String lng;
            public String tel;
            public String likes;
            public String limitPersons;
            public String publishType;
            public String publishTypeId;
            public String titleImg;
            public String contentUrl;
            public String isRecommend;
            public String createByName;
            public String startTime;
            public String reads;
            public String id;
            public String mark;
            public String lat;
            public String createByUserID;
            public String createrImg;
            public String endTime;
            public String location;
            public long createDate;
            public String comments;
            public String title;
            public String status;
            public String summary;

        }
    }
}
