/*
 * Response model whose data is a list of address records, each with province, city and area ids
 * and names, street address, contact name, phone, zip and a default flag, all as strings.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class GetdefaultAdrModel extends BaseModel {

    public List<DataBean> data;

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
