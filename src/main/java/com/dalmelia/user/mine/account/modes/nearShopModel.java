/*
 * Maps the nearby-shop reply as a BaseModel with a public list of shops; each shop's fields,
 * including shophour and serverNum, are plain public strings.
 */
package com.dalmelia.user.mine.account.modes;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * Reply of weimishop/nearbyshop: the shops near the user.
 */
public class nearShopModel extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String address;
        public String shophour;
        public String serverNum;
    }
}
