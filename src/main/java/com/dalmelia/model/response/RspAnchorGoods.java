/*
 * Paged response model for goods: int totalNum and pageNum plus a list of ListBean items. ListBean
 * bases equality and hashing on id, so hash-based collections treat two items with the same id as
 * one.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspAnchorGoods extends BaseModel {


    public DataBean data;

    public static class DataBean implements Serializable {
        public int totalNum;
        public int pageNum;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String storeNum;
            public String goodsName;
            public String sellCount;
            public String specArrays;
            public String flashSaleDiscount;
            public String goodsType;
            public String id;
            public String price;
            public String showImg;
            public String marketPrice;
            public String isUp;//0下架，1上架
            public String goodsStatus;//1待审核，2审核未通过，3审核通过
            public String robStartTime;
            public String robEndTime;

            /**
             * Same reference is equal; another ListBean with an equal id is equal; otherwise
             * super.equals, plain identity, returns false. The other item's id is dereferenced, so
             * it must be non-null.
             */
            @Override
            public boolean equals(Object anObject) {
                if (null != anObject) {
                    if (anObject == this) {
                        return true;
                    } else if (anObject instanceof ListBean) {
                        ListBean anotherRobe = (ListBean) anObject;
                        if (anotherRobe.id.equals(id)) {
                            return true;
                        }
                    }
                }
                return super.equals(anObject);
            }

            @Override
            public int hashCode() {
                // A null id hashes to 0, keeping hashCode consistent with the id-based equals.
                return id == null ? 0 : id.hashCode();
            }
        }
    }
}
