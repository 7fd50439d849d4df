/*
 * Maps the shop member list reply into a meta block and a list of members with nickname, join
 * date, avatar and level.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;

import java.util.List;

/**
 * Members of the user's shop (member/getviplist); level_id is "0", "1" or "2".
 */
public class VipListModel {

    private MetaBean meta;
    /**
     * Null when the reply has no data key, so callers check before iterating.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String create_date;
        private String headimg;
        /**
         * A String, so level checks compare "0", "1" or "2" as text, not as numbers.
         */
        private String level_id;

        public String getNickname() {
            return nickname;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLevel_id() {
            return level_id;
        }
    }
}
