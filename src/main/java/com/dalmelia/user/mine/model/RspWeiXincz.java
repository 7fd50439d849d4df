/*
 * Holds the parameters for a WeChat payment call, all as Strings.
 */
package com.dalmelia.user.mine.model;

import com.google.gson.annotations.SerializedName;
import com.dalmelia.model.base.BaseModel;

public class RspWeiXincz extends BaseModel {

    public  WeiXincz data;

    public static class WeiXincz {

        public String noncestr;
        /**
         * package is a Java keyword, so Gson maps the JSON key package onto packageX; packages is
         * read from its own separate key.
         */
        @SerializedName("package")
        public String packageX;
        public String prepayid;
        public String sign;
        public String packages ;
        public String partnerid;
        public String timestamp;
    }
}
