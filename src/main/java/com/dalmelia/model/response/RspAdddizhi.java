/*
 * Response model whose data is just one string beside meta.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

public class RspAdddizhi extends BaseModel {


    public String data;

}
