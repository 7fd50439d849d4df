/*
 * Paged response model: data holds int totalNum and pageNum counters plus a list of entries whose
 * fields, amounts and status included, are all strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

//交易明细
public class Rjiaoyimingxi extends BaseModel {


    public Mingxi data;

    public static class Mingxi {

        public int totalNum;
        public int pageNum;
        public List<ListBean> list;

        public static class ListBean {


            public String redType;
            public String accountType;
            /**
             * redAmount is a string, so parse it before any arithmetic.
             */
            public String redAmount;
            public String isfail;
            public String receiveEndtime;
            public String remark;
            public String status;
            public String id;
            public String receiveStarttime;
            public String sendUserid;
        }
    }
}
