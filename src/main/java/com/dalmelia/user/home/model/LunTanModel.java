/*
 * Maps the forum home reply: meta and one data object holding three parts. These are a list of
 * followed companies, a list of scrolling banners, and today's posts wrapped in an object with its
 * own list. Any part absent from the JSON is null, so each getter result needs a null check before
 * use.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Forum home module (model/modelData, activity_home): followed companies, banners and today's posts.
 */
public class LunTanModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FocusListBean> focusList;
        private List<ScrollbannersBean> scrollbanners;
        /**
         * The field name's spelling must match the JSON key for it to be filled.
         */
        private TodayRecommentsBean todayRecomments;

        public List<FocusListBean> getFocusList() {
            return focusList;
        }

        public List<ScrollbannersBean> getScrollbanners() {
            return scrollbanners;
        }

        public TodayRecommentsBean getTodayRecomments() {
            return todayRecomments;
        }

        public static class FocusListBean {
            private String id;
            private String img;
            private String name;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }

        public static class ScrollbannersBean {
            private String imgUrl;
            private String linkUrl;
            /**
             * linkType is kept as a string; nothing here maps it to an action.
             */
            private String linkType;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getLinkType() {
                return linkType;
            }
        }

        /**
         * Wraps the post list one level deeper than focusList and scrollbanners, so callers read
         * getTodayRecomments().getList().
         */
        public static class TodayRecommentsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /** The same post row as the post-list replies. */
            public static class ListBean extends PostListModel.DataBean.ListBean {
            }
        }
    }
}
