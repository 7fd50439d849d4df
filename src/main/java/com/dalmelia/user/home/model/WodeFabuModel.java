/*
 * Response envelope for a paged list: data carries pageNum and totalNum as Strings and a list of
 * ListBean entries. Unlike FaQiModel, where createDate is a long, every field here is a String,
 * createDate included, and auditReason appears here but in neither of the other list entry types.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class WodeFabuModel extends BaseModel {
    public DataBean data;

    public static class DataBean {

        public String pageNum;
        public String totalNum;
        public List<ListBean> list;

        public static class ListBean {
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
            public String createByUserID;
            public String publishType;
            public String publishTypeId;
            public String tel;
            public String isFavorite;
            public String id;
            public String createDate;
            public String auditReason;
        }
    }
}
