/*
 * Result of a follow action; data holds only the focusUserid string.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

public class FocusListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public String focusUserid;
    }
}
