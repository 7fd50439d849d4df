/*
 * Paged response model whose data holds string page counters and a list of user entries; only the
 * entries implement Serializable, so they can be serialized on their own but the container cannot.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Rlianjieyonghu extends BaseModel {


    public Userlianjie data;

    public static class Userlianjie {
        public String pageNum;
        public String totalNum;

        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String headimg;
            public String createtime;
            public String phone;
            public String id;
            public String nickname;
        }
    }
}
