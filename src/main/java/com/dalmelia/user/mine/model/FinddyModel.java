/*
 * Maps the clerk list reply into a list of user id, name and role entries, on top of the common
 * fields inherited from BaseModel.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * Clerks of the user's shop (weimimanager/finddy); assistantType "dz" is the manager.
 */
public class FinddyModel extends BaseModel {

    /**
     * Null when the reply lacks a data key, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String name;
        private String assistantType;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        /**
         * A raw String, so role checks are string comparisons.
         */
        public String getAssistantType() {
            return assistantType;
        }
    }
}
