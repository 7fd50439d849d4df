package com.dalmelia.user.root.login.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of sms/send: data is the code that was sent.
 */
public class SmsModel {

    private MetaBean meta;
    private String data;

    public MetaBean getMeta() {
        return meta;
    }

    public String getData() {
        return data;
    }

}
