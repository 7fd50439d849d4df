/*
 * Maps the recommendations reply: meta and data.list of entries, each with image, title, text and
 * a linkType/linkUrl pair. All fields are strings read through getters and are null when absent.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Recommendations of a position (recommend/getRecommends); linkType tells what linkUrl opens.
 */
public class SubjectMoreModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String imgUrl;
            private String title;
            private String content;
            /**
             * linkType stays a string; matching it to what linkUrl opens is left to the code
             * reading this model.
             */
            private String linkType;
            private String linkUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
