/*
 * Response model holding a list of region entries, each with its own id, a pid, code, name, level
 * and zip, all as strings.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

public class QueryregionModel extends BaseModel{

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String pid;
        public String code;
        public String name;
        public String level;
        public String zip;
    }
}
