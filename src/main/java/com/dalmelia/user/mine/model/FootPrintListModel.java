/*
 * One page of browsing history, with page fields held as Strings and each entry naming the item,
 * its image, type and browse count.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * 足迹列表
 */

public class FootPrintListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public String pageNum;
        public String totalNum;
        public List<ListBean> list;

        public static class ListBean {

            public String publishId;
            public String id;
            public String titleImg;
            public String title;
            public String publishType;
            /**
             * Unlike the other fields this is a long, so an unset value reads as 0 rather than
             * null.
             */
            public long updateDate;
            public String browseCount;
        }
    }
}
