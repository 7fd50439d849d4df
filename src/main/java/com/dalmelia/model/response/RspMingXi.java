/*
 * Response model for a paged list of entries, each carrying type, date, week, amount and
 * description Strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class RspMingXi extends BaseModel {


    public Mingxi data;

    public static class Mingxi {

        public String totalNum;
        public String pageNum;
        public List<ListBean> list;

        public static class ListBean {

            public String accountBillTypeId;
            public String billTypeImg;
            public String billType;
            public String billTypeName;
            public String fdate;
            public String week;
            /**
             * amount is text, so summing entries needs parsing and a null check on each item.
             */
            public String amount;
            public String billDesc;
            public String btype;
            public String createDate;

        }
    }
}
