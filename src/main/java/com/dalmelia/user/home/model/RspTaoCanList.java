/*
 * Maps the set-meal list reply as a BaseModel with a public data list of rows; fields are public
 * and accessed directly, with no getters.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * Set meals (setmeal/list).
 */
public class RspTaoCanList extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String titleImgs;
        public String price;
        public String subTitle;
    }
}
