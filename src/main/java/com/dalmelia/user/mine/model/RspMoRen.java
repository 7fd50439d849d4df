/*
 * Recharge settings: a default method and two allow flags, all held as int codes.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

public class RspMoRen extends BaseModel {

    public MoRen data;



    public static class MoRen {

        public int defaultRechargeWay;
        public int isAllowAliRecharge;
        public int isAllowWxRecharge;

    }
}
