/*
 * Recharge response whose data holds a single orderstring value.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

public class RspZhiFuBaocz extends BaseModel {

    public ZhiFuBaocz data;



    public static class ZhiFuBaocz {

        public String orderstring;
    }
}
