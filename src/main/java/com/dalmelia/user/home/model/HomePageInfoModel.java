/*
 * Maps the join page reply: meta and a flat list of entries, each with typeName, image, title and
 * content strings, all read through getters and null when absent from the JSON.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Entries of the join page (weimileading/getHomePageInfo), one per typeName.
 */
public class HomePageInfoModel {

    private MetaBean meta;
    /**
     * Null, not empty, when the reply has no data array.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;
        private String img;
        private String title;
        private String content;

        public String getTypeName() {
            return typeName;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
