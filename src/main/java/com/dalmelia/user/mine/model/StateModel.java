package com.dalmelia.user.mine.model;

/**
 * Reply of msg/batchRead and msg/batchDel; only meta is read.
 */
public class StateModel {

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
