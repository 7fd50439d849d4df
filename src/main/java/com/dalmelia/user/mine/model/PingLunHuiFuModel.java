/*
 * Result of replying to a comment; data is a boolean, and the nested types describe reply content
 * keyed by comment id and commenter id.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * 回复评论列表清单
 */

public class PingLunHuiFuModel extends BaseModel {

    public boolean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String replyContent;
            public String commentId;
            public String commentUserid;
        }
    }
}
