/*
 * Response model for a home payload: data groups a paged live list, a paged notice list, and
 * function, banner and theme lists of link cards. HomeData and its nested types do not implement
 * Serializable, so Java serialization of an instance succeeds only while data is null.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RsHomeData extends BaseModel {
    public HomeData data;

    public static class HomeData {
        /**
         * liveList and noticeList are single paged objects, each with string pageNum and totalNum
         * and its own list, while the other three fields are bare lists.
         */
        public LiveListBean liveList;
        public NoticeListBean noticeList;
        public List<FunModelListBean> funModelList;
        public List<ScrollbannersBean> scrollbanners;
        public List<ThemeListBean> themeList;


        public static class LiveListBean {

            public String pageNum;
            public String totalNum;
            public List<ListBeanX> list;

            /**
             * One live room entry; every URL, count and id is a string, so buyCount and reads must
             * be parsed before numeric use.
             */
            public static class ListBeanX {

                public String createByName;
                public String hlsPullUrl;
                public String createDate;
                public String id;
                public String pushUrl;
                public String roomId;
                public String title;
                public String vid;
                public String channelStatus;
                public String buyCount;
                public String createByUserID;
                public String rtmpPullUrl;
                public String createrImg;
                public String httpPullUrl;
                public String reads;
                public String videoName;
                public String titleImg;
            }
        }

        public static class NoticeListBean {

            public String pageNum;
            public String totalNum;

            public List<ListBean> list;

            /**
             * One notice entry with more fields than RsIndexData's; isread and msgType are
             * strings, so compare them as text.
             */
            public static class ListBean {

                public String msgId;
                public String title;
                public String sendTime;
                public String subTitle;
                public String content;
                public String linkType;
                public String url;
                public String id;
                public String isread;
                public String msgType;
                public String mark;
                public String titleImg;

            }
        }


        public static class FunModelListBean {


            public String createDate;
            public String linkUrl;
            public String imgUrl;
            public String title;
            public String content;
        }

        public static class ScrollbannersBean {


            /**
             * createDate is a long here, while FunModelListBean keeps it as a String, so the two
             * lists cannot share date handling.
             */
            public long createDate;
            public String linkUrl;
            public String imgUrl;
            public String linkType;
            public String title;
            public String content;
        }

        /**
         * Same fields as ScrollbannersBean, including the long createDate and linkType, but kept
         * as its own type.
         */
        public static class ThemeListBean {


            public long createDate;
            public String linkUrl;
            public String imgUrl;
            public String linkType;
            public String title;
            public String content;
        }


    }
}
