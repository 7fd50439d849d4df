/*
 * Holds a user-account response, extending BaseModel for the shared response fields and adding a
 * data payload. DataBean carries profile, balance, commission, login and feature-flag values.
 * Every one of them is a String, so numeric and yes/no values arrive as text and must be parsed by
 * whoever reads them.
 */
package com.dalmelia.user.root.login.model;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class UserModel extends BaseModel implements Serializable{

    public DataBean data;
    /**
     * Serializable like the outer class, so the whole model can be passed in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        public String phone;
        public String area;
        public String address;
        public String cardNum;
        public String bankCard;
        public String userId;
        public String headImg;
        public String expireDays;
        public String livePassword;
        public String totalBalance;
        public String totalPoints;
        public String sign;
        public String status;
        /**
         * The token arrives together with the profile in the same payload, so storing this object
         * keeps both.
         */
        public String token;
        public String promoteurl;
        public String commission;
        public String yesdcommission;
        public String todcommission;
        public String performance;
        public String totalcommission;
        public String isopenIm;
        public String isRealName;
        public String nickName;
        public String isopenlive;
        public String otherPoints;
        public String cardtype;
        public String isRegRedPak;
        public String connNum;
        public String loginError;
        public String mallUrl;
        public String name;
        public String platformUserId;
        public String isliveAnchor;
        public String province;
        public String city;
        public String openid;
        public String inviteCode;
        /**
         * Cash-password state is named isSetCashPwd here but isCashPwd in WxbindModel.DataBean.
         */
        public String isSetCashPwd;
    }
}
