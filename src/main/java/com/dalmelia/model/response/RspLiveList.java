/*
 * Response model whose data field carries one page of stream entries; every value, counts
 * included, is a String, so callers parse numbers themselves.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspLiveList extends BaseModel {
    public DataBen data;

    public static class DataBen implements Serializable {

        public String totalNum;
        public String pageNum;
        public List<LiveListItem> list;

    }

    /**
     * Serializable, as DataBen is, so a DataBen and its list can be serialized together when the
     * List instance allows it.
     */
    public static class LiveListItem implements Serializable{

        public String vid;
        public String id;
        public String createByUserID;
        public String title;
        public String titleImg;
        public String createByName;
        public String createrImg;
        public String hlsPullUrl;
        public String httpPullUrl;
        public String rtmpPullUrl;
        public String pushUrl;
        public String videoName;
        public String roomId;
        public String createDate;
        public String channelStatus;
        public String reads;
        public String buyCount;

    }
}
