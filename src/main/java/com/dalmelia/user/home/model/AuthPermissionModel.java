/*
 * Holds the reply as meta plus a data block of three integer permission flags. Fields are read
 * only through getters; there are no setters.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;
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

    /**
     * A flag missing from the reply stays 0, the int default.
     */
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
