package com.dalmelia.user.home.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of uploadticket/init.
 */
public class UploadInitModel extends BaseModel {
}
