/*
 * Response model holding one video's metadata in a single flat class: play and download URLs with
 * dimensions and sizes for each rendition, plus timing and type fields.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class RspVideoInfo extends BaseModel {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String origUrl;
        /**
         * Each of the nine pairs of prefix sd, hd or shd with format Mp4, Flv or Hls has five
         * fields: a play URL, a download URL prefixed download, a width, a height and a size.
         */
        public String sdMp4Url;
        public String hdFlvUrl;
        /**
         * createTime and updateTime are longs, unlike the String dates in most other models here.
         */
        public long createTime;
        public String shdHlsUrl;
        public String downloadShdMp4Url;
        public String downloadHdMp4Url;
        public String sdFlvUrl;
        public int completeTime;
        public String downloadShdHlsUrl;
        public String downloadHdFlvUrl;
        public String downloadSdHlsUrl;
        public String downloadHdHlsUrl;
        public String downloadShdFlvUrl;
        public String downloadSdFlvUrl;
        /**
         * Widths and heights are Strings while sizes are ints, so layout code must parse
         * dimensions and handle null.
         */
        public String shdHlsHeight;
        public String shdFlvUrl;
        public String sdHlsHeight;
        public String sdHlsWidth;
        /**
         * duration and durationMsec are two separate int fields; neither is derived from the other
         * in this class.
         */
        public int duration;
        public String hdMp4Url;
        public String hdHlsUrl;
        public String typeName;
        public int typeId;
        public String snapshotUrl;
        public String shdHlsWidth;
        public String sdFlvHeight;
        public String hdMp4Height;
        public String sdMp4Height;
        public String sdFlvWidth;
        public String hdMp4Width;
        public String hdFlvWidth;
        public String shdFlvHeight;
        public String hdFlvHeight;
        public String width;
        public String shdMp4Width;
        public long updateTime;
        public String shdMp4Height;
        public String sdMp4Width;
        public String hdHlsHeight;
        public String height;
        public int status;
        public int durationMsec;
        public String videoName;
        public String hdHlsWidth;
        public String description;
        public int vid;
        public String downloadOrigUrl;
        public String downloadSdMp4Url;
        public String sdHlsUrl;
        public String shdMp4Url;
        public String shdFlvWidth;
        public int initialSize;
        public int hdFlvSize;
        public int hdHlsSize;
        public int hdMp4Size;
        public int sdFlvSize;
        public int sdHlsSize;
        public int sdMp4Size;
        public int shdFlvSize;
        public int shdHlsSize;
        public int shdMp4Size;
    }
}
