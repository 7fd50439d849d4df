package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of msg/getNonReadCount.
 */
public class ReadCountModel extends BaseModel {
    /** Number of unread messages. */
    public int data;
}
