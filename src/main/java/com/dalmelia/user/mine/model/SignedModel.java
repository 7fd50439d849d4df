/*
 * Maps the sign-in reply into a meta block and a data object with the points credited, the
 * consecutive-day count and two points figures, all kept as Strings.
 */
package com.dalmelia.user.mine.model;

import com.dalmelia.model.base.MetaBean;
/**
 * Reply of myhome/signed: points credited and the run of consecutive days (lineDay "1".."7").
 */
public class SignedModel {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;
        /**
         * A String; for example Integer.parseInt("3") gives 3 to pick the third day marker.
         */
        private String lineDay;
        /**
         * dayScoreNum and lineScoreNum are separate keys, each returned unchanged.
         */
        private String dayScoreNum;
        private String lineScoreNum;

        public String getScore() {
            return score;
        }

        public String getLineDay() {
            return lineDay;
        }

        public String getDayScoreNum() {
            return dayScoreNum;
        }

        public String getLineScoreNum() {
            return lineScoreNum;
        }
    }
}
