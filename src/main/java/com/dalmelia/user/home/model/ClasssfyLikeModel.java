package com.dalmelia.user.home.model;

/**
 * Reply of activity/type/setFocus (follow or unfollow a category); only meta is read.
 */
public class ClasssfyLikeModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
