/*
 * Serializable bundle of a stream's ids, pull URL and creator details, handed to
 * VideoPlayerActivity.startActivity.
 */
package com.netease.demo.live.custom;

import java.io.Serializable;

public class ZBDataModel implements Serializable {
    public String publishId;
    public String rtmpPullUrl;
    public String roomId;
    public String createrUid;//创建者id
    public String createrName;//名字
    public String createrHeadImg;//头像
}
