package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of activity/type/setFocus (follow or unfollow a category); only meta is read.
 */
public class ClasssfyLikeModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

}
