/*
 * Paged response model whose data echoes query settings (orderby, pageSize, count, endID,
 * queryStr) beside an int pageNum and lists user profiles with level, contact and sign fields.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspConnect extends BaseModel {


    public DataListBen data;

    public static class DataListBen implements Serializable{
        public String orderby;
        public String pageSize;
        public String count;
        public List<ListBean> list;
        /**
         * pageNum is the only int in this block; the other counters are strings.
         */
        public int pageNum;
        public String endID;
        public String queryStr;

        public static class ListBean implements Serializable{
            public String phone;
            public String createDate;
            public String sex;
            public String levelId;
            public String truename;
            public String id;
            public String headimg;
            public String levelName;
            public String nickname;
            public String sign;
            public String livePassword;
        }

    }
}
