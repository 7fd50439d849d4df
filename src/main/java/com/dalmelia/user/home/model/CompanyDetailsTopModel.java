/*
 * Holds the company-page reply as data with two parts. typeDetail carries the follow flag and a
 * typeInfo block, and topicList carries id and title pairs. Everything is read through getters; no
 * setters exist.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Head of a company page (activity/typeDetail): its info, whether the user follows it, and its topics.
 */
public class CompanyDetailsTopModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TypeDetailBean typeDetail;
        private TopicListBean topicList;

        public TypeDetailBean getTypeDetail() {
            return typeDetail;
        }

        public TopicListBean getTopicList() {
            return topicList;
        }

        public static class TypeDetailBean {
            /**
             * The getter is named isIsFocus. A missing value reads false, the boolean default.
             */
            private boolean isFocus;
            private TypeInfoBean typeInfo;

            public boolean isIsFocus() {
                return isFocus;
            }

            public TypeInfoBean getTypeInfo() {
                return typeInfo;
            }

            public static class TypeInfoBean {
                private String img;
                private String name;
                /**
                 * The total and today's post counts are kept as strings and must be parsed before
                 * comparing.
                 */
                private String totalNum;
                private String todayNum;
                private String description;

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getTotalNum() {
                    return totalNum;
                }

                public String getTodayNum() {
                    return todayNum;
                }

                public String getDescription() {
                    return description;
                }
            }
        }

        public static class TopicListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Only the id and title are kept for each topic.
             */
            public static class ListBean {
                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
