/*
 * Response model whose data is a single address record rather than a list, with region ids and
 * names, street address, contact name, phone, zip and a default flag as strings.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

public class ListAddressModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String userid;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String province;
        public String city;
        public String area;
        public String address;
        public String name;
        public String phone;
        public String zip;
        public String isDefault;
    }
}
