/*
 * Response model for update information, with one helper that reads the upstatus flag.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;

public class RspUpdata extends BaseModel implements Serializable {

    /**
     * version: 版本号,例如 2.6.0
     * url 下载地址
     * describes 描述信息
     */

    public UpdataInfo data;

    public static class UpdataInfo implements Serializable {
        public String appname;
        public String version;
        public String url;
        public String describes;
        public String productSerialNumber;//产品序列号
        public String appid;
        public String platform;
        public String upstatus;

        /**
         * Returns true only when upstatus is exactly "0"; "1", any other text or null gives false,
         * since equals is called on the literal.
         */
        public boolean isMust() {
            return "0".equals(upstatus);
        }
    }
}
