/*
 * Paged response model for bill records: data echoes paging settings as strings and lists entries
 * whose amount, numbers, method, type and date are all strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspDetail extends BaseModel {


    public DataBen data;

    public static class DataBen implements Serializable {
        public String orderby;
        public String pageSize;
        public String count;
        public String endID;
        public String queryStr;
        public String pageNum;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            /**
             * remark :
             * orderNumber : 2017112764321532
             * id : 705c2711d373497eb8168e136e2f8dcb
             * week : （周一）
             * amount : -0.01
             * dealNumber : 122
             * billDesc : 成功
             * billMethod : 微信
             * billNo : 20171127141511
             * dealType : 账户充值
             * createDate : ,
             */

            public String remark;
            public String orderNumber;
            public String id;
            public String week;
            /**
             * amount is a signed string, as the sample's negative value shows, so parse it before
             * summing or comparing.
             */
            public String amount;
            public String dealNumber;
            public String billDesc;
            public String billMethod;
            public String billNo;
            public String dealType;
            public String createDate;
            /**
             * btype and dealStatus are absent from the sample above and stay null unless the
             * payload sets them.
             */
            public String btype;
            public String dealStatus;


        }
    }


}
