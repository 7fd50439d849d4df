/*
 * Holds one page of the favorites list: page number and total as ints, plus entries describing
 * each saved item.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏列表
 */

public class FavoriteListModel extends BaseModel {

    public DataBean data;

    /**
     * Both levels implement Serializable so a loaded page or a single entry can be serialized;
     * counters such as comments, reads and likes stay Strings and need parsing before any
     * arithmetic.
     */
    public static class DataBean implements Serializable {

        public int pageNum;
        public int totalNum;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String title;
            public String titleImg;
            public String publishType;
            public String summary;
            public String comments;
            public String reads;
            public String likes;
            public String createDate;
            public String publishId;
            public String id;
        }
    }
}
