/*
 * Serializable response model for an index payload: data groups a paged live list, a paged notice
 * list, and function, banner and theme lists. Every nested class implements Serializable, as Java
 * serialization of the whole tree requires. Notice entries carry only five fields, and banner and
 * theme entries keep createDate as a String with no linkType.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is already inherited from BaseModel; the clause here only restates it.
 */
public class RsIndexData extends BaseModel implements Serializable {

    public DataBen data;

    public static class DataBen implements Serializable {
        public LiveListBean liveList;
        public NoticeListBean noticeList;
        public List<FunModelListBean> funModelList;
        public List<ScrollbannersBean> scrollbanners;
        public List<ThemeListBean> themeList;


        public static class LiveListBean implements Serializable {

            /**
             * pageNum and totalNum are strings here, not ints as in some other paged models, so
             * parse them before paging arithmetic.
             */
            public String pageNum;
            public String totalNum;
            public List<ListBeanX> list;

            public static class ListBeanX implements Serializable {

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

        public static class NoticeListBean implements Serializable {

            public String pageNum;
            public String totalNum;

            public List<ListBean> list;

            /**
             * Reduced notice entry: only date, id, type, title and url.
             */
            public static class ListBean implements Serializable {

                public String createDate;
                public String id;
                public String msgType;
                public String title;
                public String url;
            }
        }


        public static class FunModelListBean implements Serializable {

            public String createDate;
            public String linkUrl;
            public String imgUrl;
            public String title;
            public String content;
        }

        /**
         * Banner entry whose createDate is a String and which has no linkType, unlike RsHomeData's
         * banner.
         */
        public static class ScrollbannersBean implements Serializable {


            public String createDate;
            public String linkUrl;
            public String imgUrl;
            public String title;
            public String content;
        }

        /**
         * Same fields as FunModelListBean and ScrollbannersBean but kept as its own type.
         */
        public static class ThemeListBean implements Serializable {

            public String createDate;
            public String linkUrl;
            public String imgUrl;
            public String title;
            public String content;
        }


    }
}
