/*
 * Response model with one balance record: money, score, card and real-name fields, all kept as
 * strings, plus no-prefixed counterparts of balance and score.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class RspBalance extends BaseModel {

    public BalanceInfo data;

    public static class BalanceInfo implements Serializable {
        /**
         * Amounts and counts here are strings, so parse them before arithmetic.
         */
        public String balance;
        public String score;
        public String bankCard;
        public String cashPwd;
        public String cashNum;
        public String cardType;
        public String cashMoney;
        public String realName;
        public String cardNum;
        public String isRealName;
        public String balanceStatus;



        public String noScore;
        public String noBalance;
        public String dalmeliaBalance;
        public String noDalmeliaBalance;

    }
}
