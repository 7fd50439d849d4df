/*
 * Response envelope whose data payload is an empty object with no fields.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

public class DeleteZhuTiModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
    }
}
