/*
 * Response model whose data holds an orderstring and an order result.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

public class RspZhiFuBaoXianDan extends BaseModel {


    public ZhiFuBaoXiaDan data;

    public static class ZhiFuBaoXiaDan {

        public String orderstring;
        public OrderResultBean orderResult;

        /**
         * Same fields and types as RspZhiFu.Zhifu.OrderResultBean, yet a distinct class.
         */
        public static class OrderResultBean {

            public String id;
            public String orderNo;
            public int payWay;
            public String result;
            public String createDate;
        }
    }
}
