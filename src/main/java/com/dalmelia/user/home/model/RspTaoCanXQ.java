/*
 * Response envelope whose data is one flat TaoCanXQ object of String fields; titleImgs is a single
 * String, not a list, so any splitting is left to the caller.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

public class RspTaoCanXQ extends BaseModel {
    public TaoCanXQ data;

    public static class TaoCanXQ {
        public String goodstype;
        public String content;
        public String remark;
        public String price;
        public String createDate;
        public String id;
        public String name;
        public String subTitle;
        public String titleImgs;
    }
}
