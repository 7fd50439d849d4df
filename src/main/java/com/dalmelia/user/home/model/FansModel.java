package com.dalmelia.user.home.model;

/**
 * Reply of activity/fans/add (follow a user); only meta is read.
 */
public class FansModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
