/*
 * Response model whose data field carries one bank card record with holder, bank, branch and
 * location fields; success and message come from the inherited meta.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

public class Raddbankcard extends BaseModel {


    public Raddbankdata data;

    public static  class Raddbankdata {
        public String bankName;
        /**
         * area is typed Object, unlike its string siblings, so callers must check its runtime type
         * before use.
         */
        public Object area;
        public String city;
        public long createTime;
        public String userName;
        public String cardType;
        public String bankCard;
        public String phone;
        public String cardNum;
        public String branch;
        public String province;
        public String id;
        public String userId;
    }
}
