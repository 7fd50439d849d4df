package com.dalmelia.user.home.model;

/**
 * Reply of activity/type/getAuthTypes: what the user may publish (1 = allowed).
 */
public class AuthPermissionModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    public static class DataBean {
        private int authActivity;
        private int authEnroll;
        private int authLiveAnchor;

        public int getAuthActivity() {
            return authActivity;
        }

        public int getAuthEnroll() {
            return authEnroll;
        }

        public int getAuthLiveAnchor() {
            return authLiveAnchor;
        }
    }
}
