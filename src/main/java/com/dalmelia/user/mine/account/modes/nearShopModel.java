package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

/**
 * Reply of weimishop/nearbyshop.
 */
public class nearShopModel extends BaseModel {
}
