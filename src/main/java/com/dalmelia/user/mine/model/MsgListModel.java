/*
 * Maps the message list reply into a meta block and a data object holding the message rows. Each
 * row keeps what the server sent plus a local check flag; getters hand back the parsed strings
 * unchanged, and setCheck is the only way to change a row.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * System messages (msg/mylist); isread is "0" or "1", sendTime in epoch seconds. check is the
 * selection on screen.
 */
public class MsgListModel {

    private MetaBean meta;
    /**
     * Null when the reply has no data key; getData returns it unchanged.
     */
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty; a screen showing it needs to handle both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String titleImg;
            private String content;
            /**
             * linkType and url are passed on as raw Strings; nothing here checks that they fit
             * together.
             */
            private String linkType;
            private String url;
            /**
             * Seconds, so java.util.Date needs it times 1000: "60" becomes 60000 ms.
             */
            private String sendTime;
            /**
             * Compared as text, so "1" and 1 are not equal.
             */
            private String isread;
            /**
             * Starts false after parsing and only changes through setCheck, so a fresh load clears
             * any selection.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public String getContent() {
                return content;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getUrl() {
                return url;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getIsread() {
                return isread;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
