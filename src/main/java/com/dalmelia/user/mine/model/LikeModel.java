/*
 * Like-status response whose single flag is true on construction.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * 判断是否点赞
 */

public class LikeModel extends BaseModel {

    public  boolean like = true;
}
