/*
 * Response model whose data carries its own msg and code beside the inherited meta, plus a
 * channel's id, name, creation time, one push address and three pull addresses.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class RspChannelAdd extends BaseModel {


    public DataBean data;

    public static class DataBean implements Serializable {
        public String msg;
        public String code;



        public String cid;//频道号
        public String hlsPullUrl;
        public String ctime;
        public String name;//备注
        public String httpPullUrl;
        public String pushUrl;
        public String rtmpPullUrl;

    }
}
