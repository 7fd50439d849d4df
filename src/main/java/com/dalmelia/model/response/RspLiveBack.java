/*
 * Paged response model for replay videos: data has string counters and a list of entries with
 * creator, cover, counts and video keys. Entries are identified by vid, so equality and hashing
 * follow vid rather than id.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspLiveBack extends BaseModel {


    public DataBean data;

    public static class DataBean implements Serializable {
        public String pageNum;
        public String totalNum;

        public List<VideoListBean> list;

        public static class VideoListBean {
            public String createrImg;

            public String createDate;
            public String createByName;

            public String id;
            /**
             * 视频封面
             */
            public String titleImg;
            /**
             * 购买数量
             */
            public String buyCount;

            public String uid;

            public String orig_video_key;
            /**
             * 回放名称
             */
            public String video_name;
            public String vid;

            public String createByUserID;
            /**
             * 回访人数
             */
            public String reads;

            /**
             * Same reference is equal; another VideoListBean with an equal vid is equal; otherwise
             * super.equals, plain identity, returns false. The other entry's vid is dereferenced,
             * so it must not be null.
             */
            @Override
            public boolean equals(Object anObject) {
                if (null != anObject) {
                    if (anObject == this) {
                        return true;
                    } else if (anObject instanceof VideoListBean) {
                        VideoListBean anotherPerson = (VideoListBean) anObject;
                        if (anotherPerson.vid.equals(vid)) {
                            return true;
                        }
                    }
                }
                return super.equals(anObject);
            }

            @Override
            public int hashCode() {
                // Falls back to the identity hash when vid is null, matching equals, which then
                // matches only the same object.
                return vid != null ? vid.hashCode() : super.hashCode();
            }
        }
    }
}
