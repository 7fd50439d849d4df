/*
 * Withdrawal page data: the bound card, balance, fee, ratio, min and max limits, points, and
 * whether a cash password is set.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * 提现页面
 */

public class ToCashModel extends BaseModel {

    public ToCashModeldata data;

    public static class ToCashModeldata {

        public String bankCardId;
        public String bankCard;
        public String bankName;
        public String bankLogo;
        /**
         * A String flag, not a boolean, so its text must be compared to read it.
         */
        public String isSetCashPwd;
        public String balance;
        public String cardType;
        public String cashFee;
        public String ratio;
        public String cashMin;
        public String cashMax;
        public String points;
        public String poStrings;
    }
}
