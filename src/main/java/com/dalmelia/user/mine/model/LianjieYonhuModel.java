/*
 * Holds the totals of children plus active and non-active customers as Strings, and a paged user
 * list.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class LianjieYonhuModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String totalChildrens;
        public String noActiveCustomers;
        /**
         * Pagination sits one level down, inside userList rather than in data itself, so entries
         * are read as data.userList.list.
         */
        public UserListBean userList;
        public String activeCustomers;

        public static class UserListBean {

            public String pageNum;
            public String totalNum;
            public List<ListBean> list;

            /**
             * Every field, including status and both link counts, is a String; parse before
             * comparing numerically.
             */
            public static class ListBean {

                public String name;
                public String headimg;
                public String activeLinkNum;
                public String nickname;
                public String id;
                public String noActiveLinkNum;
                public String invaildEndTime;
                public String createtime;
                public String phone;
                public String status;
            }
        }
    }
}
