package com.dalmelia.user.root.login.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of user/register and user/wxBind; only meta is read.
 */
public class RegisterModel {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

}
