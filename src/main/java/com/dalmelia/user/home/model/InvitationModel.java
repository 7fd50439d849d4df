/*
 * Maps the hot-tag reply: meta plus a list whose entries each carry just a tagName string.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Hot search tags (tag/list).
 */
public class InvitationModel {

    private MetaBean meta;
    /**
     * Null when the reply omits data.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
