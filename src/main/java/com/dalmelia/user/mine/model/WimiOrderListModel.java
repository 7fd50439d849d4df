package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of orders/wimiorderList.
 */
public class WimiOrderListModel extends BaseModel {
}
