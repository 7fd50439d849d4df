/*
 * Response model whose data is a list of TypeInfo entries that compare equal by id.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspTypeList extends BaseModel {

    public List<TypeInfo> data;

    public static class TypeInfo implements Serializable {
        public String name;
        public String img;
        public String id;
        public String focusNum;

        /**
         * Returns true for the same instance or for another TypeInfo with an equal id, ignoring
         * name, img and focusNum; two entries with id "3" match, while null or another class
         * returns false.
         */
        @Override
        public boolean equals(Object o) {
            if (o != null) {
                if (o == this) {
                    return true;
                } else if (o instanceof TypeInfo) {
                    TypeInfo temp = (TypeInfo) o;
                    if (temp.id.equals(id)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
