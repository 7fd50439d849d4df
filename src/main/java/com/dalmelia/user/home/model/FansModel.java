package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of activity/fans/add (follow a user); only meta is read.
 */
public class FansModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

}
