package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of activity/fans/exists: data is 0 when the user does not follow, else non-zero.
 */
public class IsFansModel {

    private MetaBean meta;
    private int data;

    public MetaBean getMeta() {
        return meta;
    }

    public int getData() {
        return data;
    }

}
