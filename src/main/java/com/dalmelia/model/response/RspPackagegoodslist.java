/*
 * Response model for a page of goods; every class in the chain implements Serializable, so the
 * whole response can be serialized together provided the List instance is serializable.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspPackagegoodslist extends BaseModel implements Serializable {
    public DataBen data;

    public static class DataBen implements Serializable {

        public String pageNum;
        public String endID;
        public String queryStr;
        public String count;
        public String pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            /**
             * A primitive int that starts at 0 for each new item and is never null, unlike the
             * String fields beside it.
             */
            public int editCount=0;//套餐使用编辑时使用的数量

            public String price;
            public String goodsName;
            public String showImg;
            public String goodsType;
            public String storeNum;
            public String sellCount;
            public String id;
            public String specArrays;
            public String marketPrice;

            /**
             * Holds a single OrderGoodsListBean, not a collection.
             */
            public OrderGoodsListBean orderGoodsList;//私房课使用的数据
            public static class OrderGoodsListBean implements Serializable{
                public String goodsId;
                public String goodsNums;
                public String sellerGoodsId;
                public String productId;
                public String shopId;
                public String sellerProductId;
            }
        }
    }

}
