package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of uploadticket/add (upload a receipt).
 */
public class UpLoadAddModel extends BaseModel {
}
