/*
 * Response carrying one like flag, which starts as true on construction.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.user.base.BaseResponse;

public class CollectionModel extends BaseResponse {
    public  boolean like = true;
}
