/*
 * Result of deleting comments; data is a plain boolean, while the nested types describe a list of
 * comment ids.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * 删除评论列表
 */

public class DeletePingLunModel extends BaseModel {

    public boolean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String id;
        }
    }
}
