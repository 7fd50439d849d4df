// Stand-in for Umeng U-Share (com.umeng.socialize.media.UMWeb), which no registry serves.
package com.umeng.socialize.media;

/** A web page to share: its link, title, thumbnail and description. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
