/*
 * Result of clearing records; its data object declares no fields at all.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * 清空记录
 */

public class CleanListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
    }
}
