/*
 * Maps the receipt-record reply: meta, then data with a totalVoucher string and voucherList.list
 * of receipt rows. Only the rows are Serializable, so a single row can be put into an Intent or
 * Bundle while the outer objects cannot. Fields are private with getters and are filled only by
 * deserialization.
 */
package com.dalmelia.user.home.model;

import com.dalmelia.model.base.MetaBean;

import java.io.Serializable;
import java.util.List;

/**
 * Uploaded receipts (uploadticket/list) and the total of their points.
 */
public class UploadRecordModel {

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
         * totalVoucher is a string, separate from the rows; it is not summed from them here.
         */
        private String totalVoucher;
        private VoucherListBean voucherList;

        public String getTotalVoucher() {
            return totalVoucher;
        }

        public VoucherListBean getVoucherList() {
            return voucherList;
        }

        public static class VoucherListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Implements Serializable without a serialVersionUID, so Java derives one from the
             * class shape. Adding or renaming a field then makes earlier serialized rows
             * unreadable.
             */
            public static class ListBean implements Serializable {
                private String businessname;
                private String address;
                private String money;
                private String consumetype;
                private String consumdate;
                private String points;
                /**
                 * status is an int, read as 0 when the JSON omits it; money and points stay
                 * strings.
                 */
                private int status;
                private String imgs;
                private String createtime;

                public String getBusinessname() {
                    return businessname;
                }

                public String getAddress() {
                    return address;
                }

                public String getMoney() {
                    return money;
                }

                public String getConsumetype() {
                    return consumetype;
                }

                public String getConsumdate() {
                    return consumdate;
                }

                public String getPoints() {
                    return points;
                }

                public int getStatus() {
                    return status;
                }

                public String getImgs() {
                    return imgs;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
