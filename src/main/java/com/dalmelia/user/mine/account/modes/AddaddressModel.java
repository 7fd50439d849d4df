/*
 * Response model whose payload is a single string held in a private field with no accessor.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

public class AddaddressModel extends BaseModel {
    private String data;
}
