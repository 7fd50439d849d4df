/*
 * Serializable set of publishing options: push URL, video definition defaulting to SD, filter,
 * beauty, video and audio switches, and channel details, all held in public fields.
 */
package com.netease.demo.live.liveStreaming;

import java.io.Serializable;

public class PublishParam implements Serializable{
    public String pushUrl = null;
    //视频分辨率
    public String definition = "SD";
    public boolean useFilter = true ;
    public boolean faceBeauty = false;
    public boolean openVideo = true;
    public boolean openAudio = true;


    public String channelId = null;
    public String title = null;
    public String img = null;

    public String publishTypeId = null;
}
