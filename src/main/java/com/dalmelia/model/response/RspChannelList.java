/*
 * Paged response model: data holds string counters and a list of channel entries, each with
 * status, recording flag, one push address, three pull addresses and creator details.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspChannelList extends BaseModel {

    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * totalNum and pageNum are strings, so parse them before paging arithmetic.
         */
        public String totalNum;
        public String pageNum;

        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String name;
            public String cid;
            public String ctime;
            public String status;
            public String need_record;

            public String rtmpPullUrl;
            public String pushUrl;
            public String httpPullUrl;
            public String hlsPullUrl;
            public String createByUserID;
            public String publishId;
            public String createByName;
            public String createrImg;


        }
    }
}
