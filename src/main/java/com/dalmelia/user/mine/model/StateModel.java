package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of msg/batchRead and msg/batchDel; only meta is read.
 */
public class StateModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

}
