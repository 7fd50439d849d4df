/*
 * Follow-setting result whose data reuses the footprint page type of pageNum, totalNum and list.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

public class SetFocusListModel extends BaseModel {

    public FootPrintListModel.DataBean data;

    public static class DataBean {
        private String id;
    }
}
