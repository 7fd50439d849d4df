/*
 * Gson reads the freight reply into two parts, the meta and a data object holding one number.
 */
package com.dalmelia.user.buycar.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of orders/calculateFreight: data.freight for the chosen address.
 */
public class CalculHttpModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive double, so a reply without a "freight" key reads as 0.0 instead of null.
         */
        private double freight;

        public double getFreight() {
            return freight;
        }
    }
}
