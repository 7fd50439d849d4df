/*
 * Response model whose data holds three string fields, among them state, and a list of timestamped
 * text entries. Both nested classes offer a no-argument constructor and a full one; only the entry
 * class implements Serializable.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspChaKanWuLiu extends BaseModel {

    public ChaKanWuLiu data;


    public static class ChaKanWuLiu {
        public String nu;
        public String com;
        public String state;
        public List<DataBean> list;

        /**
         * A no-argument constructor lets reflective creators instantiate the class and fill fields
         * afterwards.
         */
        public ChaKanWuLiu() {
        }

        /**
         * Stores the list reference as given; no copy is made, so later changes to the caller's
         * list show through.
         */
        public ChaKanWuLiu(String nu, String com, String state, List<DataBean> list) {
            this.nu = nu;
            this.com = com;

            this.state = state;
            this.list = list;
        }


        public static class DataBean implements Serializable {
            /**
             * time : 2017-11-16 18:12:56
             * ftime : 2017-11-16 18:12:56
             * context :  柜台已收件，快件已打包成功扫描本人签字
             */
            public String time;
            public String ftime;
            public String context;

            public DataBean() {
            }

            /**
             * Assigns the three strings directly with no format check.
             */
            public DataBean(String time, String ftime, String context) {
                this.time = time;
                this.ftime = ftime;
                this.context = context;
            }
        }
    }
}
