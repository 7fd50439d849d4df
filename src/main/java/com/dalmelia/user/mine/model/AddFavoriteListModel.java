/*
 * Carries the result of adding an item to favorites, whose data part holds only the publish id.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * 加入收藏
 */

public class AddFavoriteListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public String publishId;
    }
}
