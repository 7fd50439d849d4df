/*
 * Response model that groups four parts in one data object: the default address, the order,
 * account figures and the list of goods, each its own nested class of Strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspTaoCanJieSuan extends BaseModel {


    public TaoCanJieSuan data;

    public static class TaoCanJieSuan {

        /**
         * Each part stays null until assigned, so check it before reading its fields.
         */
        public DefaultAddressBean defaultAddress;
        public OrderInfoBean orderInfo;
        public AccountInfoBean accountInfo;
        public List<GoodListBean> goodList;

        public static class DefaultAddressBean {

            public String zip;
            public String address;
            public String areaId;
            public String name;
            public String phone;
            public String city;
            public String provinceId;
            public String area;
            public String cityId;
            public String province;
            public String id;
            /**
             * isDefault is a String flag, so compare it as text rather than as a boolean.
             */
            public String isDefault;
            public String userid;

        }

        public static class OrderInfoBean {

            public String orderNo;
            public String totalpay;
            public String id;
            public String realpay;
            public String userid;
            public String payWay;
            public String remark;
            public String createDate;

        }

        public static class AccountInfoBean {

            /**
             * Account figures are Strings, balance and score included, so arithmetic on them needs
             * parsing.
             */
            public String nonConsumePoStrings;
            public String balance;
            public String nonConsumeBalance;
            public String score;

        }

        public static class GoodListBean {

            public String goodsImage;
            public String goodsNum;
            public String goodsName;
            public String goodsPrice;
            public String goodsId;
            public String goodsPayPrice;

        }
    }
}
