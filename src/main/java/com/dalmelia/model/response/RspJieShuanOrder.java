/*
 * Response model for an order summary: data combines string payPosition and isNeedAddress
 * switches, a default address, one order info block and a list of goods lines. Order info keeps an
 * int status and goods lines an int goodsNum, while prices and totals stay strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspJieShuanOrder extends BaseModel {


    public JieShuanOrder data;

    public static class JieShuanOrder {
        public String payPosition;//0-被停用；1-仅提供购物车；2-仅提供立即购买；3-两者都存在
        public String isNeedAddress;//1需要 0不需要
        /**
         * Nothing here guarantees defaultAddress is present, so check it for null before reading.
         */
        public DefaultAddressBean defaultAddress;
        public OrderInfoBean orderInfo;

        public List<GoodListBean> goodList;

        public static class DefaultAddressBean {


            public String address;
            public String area;
            public String city;
            public String id;
            /**
             * isDefault is a string here, while RspAddressList stores it as an int.
             */
            public String isDefault;
            public String name;
            public String phone;
            public String province;
            public String userid;
            public String zip;


        }

        public static class OrderInfoBean {

            public int status;
            public String createDate;
            public String expressNo;
            public String reciverCityId;
            public String orderNo;
            public String id;
            public String payWay;
            /**
             * orderGoods and goodNums are plain strings, separate from the structured goodList.
             */
            public String orderGoods;
            public String reciverName;
            public String remark;
            public String totalpay;
            public String reciverPhone;
            public String updateDate;
            public String realpay;
            public String expressCode;
            public String reciverAddress;
            public String reciverAreaId;
            public String reciverProvinceId;
            public String goodNums;


        }

        public static class GoodListBean {
            public String goodsImage;
            public String goodsName;
            /**
             * goodsPayPrice and goodsPrice are strings; parse them before multiplying by goodsNum.
             */
            public String goodsPayPrice;
            public int goodsNum;
            public String goodsId;
            public String publishId;
            public String goodsPrice;
            public String id;


        }
    }
}
