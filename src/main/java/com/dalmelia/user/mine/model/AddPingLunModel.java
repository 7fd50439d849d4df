/*
 * Result of posting a comment; data wraps a list whose entries each pair comment content with the
 * publishId it belongs to.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * 发布评论
 */

public class AddPingLunModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String content;
            public String publishId;
        }
    }
}
