/*
 * Maps the category reply: meta and a flat data list of id, name and image strings. CompanyModel
 * extends it unchanged, so both replies share this shape.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Categories of posts or companies (activity/type/list), the reply of the category calls.
 */
public class TypeListModel {

    private MetaBean meta;
    /**
     * Null, not empty, when data is absent.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
