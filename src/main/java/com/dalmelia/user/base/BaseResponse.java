package com.dalmelia.user.base;

import java.io.Serializable;

/**
 * Root of response beans that declare their own fields (CollectionModel).
 */
public class BaseResponse implements Serializable {
}
