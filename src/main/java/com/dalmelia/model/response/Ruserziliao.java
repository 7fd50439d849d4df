/*
 * Gson reads a user's profile reply into two parts, the reply's meta and a nested DataBean of six
 * text fields, each exposed only through a getter.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.MetaBean;
import com.google.gson.annotations.SerializedName;

/**
 * Public profile of a user (activity/fans/personalInfo). The profile object arrives under "data"
 * and is read through getDataX.
 */
public class Ruserziliao {

    private MetaBean meta;
    /**
     * Gson fills this field from a key named either "data" or "dataX", so the same class reads
     * either form of the reply; it stays null when neither key is present.
     */
    @SerializedName(value = "data", alternate = {"dataX"})
    private DataBean dataX;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getDataX() {
        return dataX;
    }

    public static class DataBean {
        private String headImg;
        private String nickName;
        /**
         * Kept as text, like every other field here, so a count must be parsed before it is used
         * as a number.
         */
        private String focusNum;
        private String sign;
        private String name;
        private String phone;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFocusNum() {
            return focusNum;
        }

        public String getSign() {
            return sign;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
