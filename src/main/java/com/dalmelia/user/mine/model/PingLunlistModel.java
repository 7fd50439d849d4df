/*
 * One page of comments, each with author, text, like count and its own list of replies.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * 评论列表
 */

public class PingLunlistModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public String pageNum;
        public String totalNum;
        public List<ListBean> list;

        public static class ListBean {

            public String createrImg;
            public String content;
            public String createByUserID;
            public String createDate;
            public String createByName;
            /**
             * Held as a String, not a boolean, so callers compare its text to decide the liked
             * state.
             */
            public String islike;
            public String id;
            public String likes;
            public List<ReplyListBean> replyList;

            /**
             * Each reply carries two user blocks, the createBy fields and the commentUser fields,
             * plus commentId linking it to its parent comment.
             */
            public static class ReplyListBean {

                public String commentId;
                public String replyContent;
                public String createrImg;
                public String commentUserNickname;
                public String commentUserid;
                public String createDate;
                public String commentUserImg;
                public String createByName;
                public String createByUserID;
                public String id;
            }
        }
    }
}
