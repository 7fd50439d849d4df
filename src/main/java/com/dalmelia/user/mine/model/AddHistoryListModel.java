/*
 * Same shape as the favorite-add result: data wraps a single publishId string and nothing else.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

public class AddHistoryListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String publishId;
    }
}
