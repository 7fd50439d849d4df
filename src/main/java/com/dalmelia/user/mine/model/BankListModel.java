/*
 * Response listing banks, each entry giving an id, a logo and a name as Strings.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BankListModel extends BaseModel {

    public List<BankListdata> data;

    /**
     * Serializable so a single entry can be passed on by Java serialization.
     */
    public static class BankListdata implements Serializable{
        public String id;
        public String banklogo;
        public String bankName;
    }
}
