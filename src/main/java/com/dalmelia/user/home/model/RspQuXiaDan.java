/*
 * Response envelope for an order: data groups an OrderInfoBean header, a goodList of GoodListBean
 * lines and a DefaultAddressBean, plus payPosition and isNeedAddress as Strings. The nested beans
 * are plain field holders with no links between them beyond sharing the data object, so each one
 * is filled, or left null, on its own.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspQuXiaDan extends BaseModel {
    public QuXiaDan data;

    public static class QuXiaDan {
        public String payPosition;
        public OrderInfoBean orderInfo;
        public List<GoodListBean> goodList;
        public String isNeedAddress;
        public DefaultAddressBean defaultAddress;

        public static class OrderInfoBean {
            public String id;
            public String orderNo;
            public String createDate;
            public String updateDate;
            public String reciverName;
            public String reciverAddress;
            public String reciverCityId;
            public String reciverAreaId;
            public String reciverProvinceId;
            public String reciverPhone;
            /**
             * 商品总数
             */
            public String goodNums;
            /**
             * 订单总额
             */
            public String totalpay;
            /**
             * 实付总额
             */
            public String realpay;
            public String status;
            public String payWay;
            /**
             * orderGoods is a single String, kept apart from the goodList array held on the
             * enclosing QuXiaDan.
             */
            public String orderGoods;
            /**
             * 快递公司
             */
            public String expressCode;
            public String expressNo;
            public String remark;
        }

        public static class DefaultAddressBean {
            public String id;
            public String userid;
            public String name;
            public String phone;
            public String address;
            public String area;
            public String zip;
            public String province;
            public String city;
            public String isDefault;
        }

        public static class GoodListBean {
            public String id;
            public String goodsId;
            public String publishId;
            /**
             * goodsPrice and goodsPayPrice are separate Strings, so any line total has to be
             * computed by the caller from one of them and goodsNum.
             */
            public String goodsPrice;
            public String goodsPayPrice;
            public String goodsNum;
            public String goodsName;
            public String goodsImage;
        }
    }
}
