// Stand-in for Umeng U-Share (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves.
package com.umeng.socialize.bean;

/** The platforms the app offers for sharing and sign-in. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
