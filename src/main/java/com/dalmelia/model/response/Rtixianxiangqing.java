/*
 * Response model for a page of cash entries with a total, each entry holding bank and location
 * details.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class Rtixianxiangqing extends BaseModel {

    public tixiandetail data;

    public static class tixiandetail {

        public String pageNum;
        public String totalNum;
        public String total;
        public List<CashListBean> cashList;

        public static class CashListBean {

            public String id;
            public String userId;
            /**
             * createTime is a long, while status and cashFee stay Strings.
             */
            public long createTime;
            public String status;
            /**
             * reviewTime, arriveTime and money are typed Object, so callers must check the runtime
             * type before casting.
             */
            public Object reviewTime;
            public String cashFee;
            public String province;
            public String bankCard;
            public Object arriveTime;
            public Object money;
            public String city;
            public String phone;
            public String remark;
            public String bankName;
            public String name;
            public String branch;
            public String area;
        }
    }
}
