/*
 * Response envelope nested two levels deep: data holds orderResult, which carries an id, orderNo,
 * createDate, payWay and result, all as Strings.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

public class Rspmianfeidingdan extends BaseModel {
    public MianfeiOrder data;

    public static class MianfeiOrder {
        public OrderResultBean orderResult;

        public static class OrderResultBean {
            public String id;
            public String orderNo;
            public String createDate;
            public String payWay;
            public String result;
        }
    }
}
