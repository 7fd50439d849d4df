package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of activity/type/focus when listed through focuslist.
 */
public class FocusModel extends BaseModel {
}
