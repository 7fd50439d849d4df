package com.dalmelia.user.root.login.model;

/**
 * Reply of user/register and user/wxBind; only meta is read.
 */
public class RegisterModel {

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
