/*
 * Holds the reply to a WeChat bind request. It does not extend BaseModel, so it declares its own
 * MetaBean with code, success flag and message. Its DataBean is similar to UserModel's but not the
 * same: there is no phone, bankCard and cardNum are typed Object, and customerUserId is added.
 */
package com.dalmelia.user.root.login.model;

public class WxbindModel {

    public DataBean data;
    /**
     * Callers test meta.success before reading data.
     */
    public MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String livePassword;
        public String userId;
        public String connNum;
        public String address;
        public String cardtype;
        /**
         * Typed Object rather than String, so any JSON type is accepted here and needs a cast or
         * check before use.
         */
        public Object bankCard;
        public String headImg;
        public String name;
        public String city;
        public String province;
        public String openid;
        public String sign;
        public String totalcommission;
        public String promoteurl;
        public String totalPoints;
        public String totalBalance;
        public String loginError;
        public String customerUserId;
        public String yesdcommission;
        public String isRealName;
        public String expireDays;
        public String mallUrl;
        public String status;
        public Object cardNum;
        public String isCashPwd;
        public String token;
        public String todcommission;
        public String nickName;
        public String isRegRedPak;
        public String otherPoints;
        public String inviteCode;
        public String area;
    }

    public static class MetaBean {

        public String code;
        /**
         * A primitive boolean, so it defaults to false when the field is absent from the response.
         */
        public boolean success;
        public String message;
    }
}
