/*
 * Response model holding one shipment's summary and its logisticInfo list, each entry a pair of
 * time and context Strings.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspLogisticsList extends BaseModel {


    /**
     * Null until assigned, so check it before reading logisticInfo.
     */
    public LogisticsData data;

    public static class LogisticsData implements Serializable {

        public String goodsNum;
        public String goodsPhoto;
        public String deliveryCompanyName;
        public String deliveryCode;
        public List<Logistics> logisticInfo;

    }


    public static class Logistics implements Serializable {
        public String time;
        public String context;

    }


}
