package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.util.List;

/**
 * The user's withdrawal cards (cash/listCard); cardType "4" is an Alipay account.
 */
public class CardListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String cardType;
        public String bankName;
        public String bankCard;
        public String bankLogo;
    }
}
