/*
 * Response model carrying one address record in data: province, city and area ids and names,
 * street address, contact name, phone, zip and a default flag, all kept as strings.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

public class ChaAddressModel extends BaseModel{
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
