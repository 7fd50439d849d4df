/*
 * Response model carrying a list of address entries, each with names and ids for province, city
 * and area, an int isDefault and contact fields.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspAddressList extends BaseModel implements Serializable {


    public List<AddressListItemInfo> data;

    public static class AddressListItemInfo implements Serializable {


        public String address;
        public String name;
        public String id;
        public String zip;
        public String city;
        public String province;
        public String area;
        public int isDefault;
        public String phone;
        public String userid;

        public String provinceId;
        public String cityId;
        public String areaId;

        /**
         * Joins province, city and area with single spaces, null parts becoming empty; e.g.
         * province A, city null, area C gives "A  C " with a trailing space.
         */
        public String getSSQ(){
            return (province==null?"":province)+" "+(city==null?"":city)+" "+(area==null?"":area)+" ";
        }

    }
}
