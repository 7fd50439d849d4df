/*
 * Response model holding one set of card, bank and location details.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

public class Rzhifubao extends BaseModel {
    public zhifubaoData data;

    public static class zhifubaoData {

        public String phone;
        public String cardNum;
        public String id;
        public String userName;
        public String city;
        public String bankName;
        public String bankCard;
        public String branch;
        /**
         * area is typed Object while province and city are Strings, so check its runtime type
         * before use.
         */
        public Object area;
        public String userId;
        public String cardType;
        public long createTime;
        public String province;
    }
}
