/*
 * Response model carrying one Serializable data object of String values.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class RspStartLive extends BaseModel implements Serializable {
    public StartLiveData data;

    public static class StartLiveData implements Serializable {


        /**
         * "lookCount"://看过的人数
         * "lookTime"://时长
         * "sellCount"://销售量
         * "roomId"://房间号
         */

        public String lookCount;
        public String lookTime;
        public String sellCount;
        /**
         * publishId, absent from the key list above, is a String like the counts, so any numeric
         * use needs parsing.
         */
        public String publishId;
        public String roomId;

    }
}
