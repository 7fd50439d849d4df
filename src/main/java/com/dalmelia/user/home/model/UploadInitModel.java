/*
 * Maps the upload-init reply as a BaseModel with a public data object holding two strings,
 * bankCard and totalPoints.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of uploadticket/init.
 */
public class UploadInitModel extends BaseModel {
    public Data data;

    public static class Data {
        public String bankCard;
        public String totalPoints;
    }
}
