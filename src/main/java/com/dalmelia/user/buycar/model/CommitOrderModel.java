/*
 * Request body for submitting an order, filled through setters and then written by Gson from its
 * fields. Each field name becomes a JSON key, so renaming a field, even a misspelled one, changes
 * the request. The invoice fields have the same names as InvoiceInfoBean's, so they are copied
 * across one by one. Gson leaves out null fields by default, so fields that are never set do not
 * appear in the body.
 */
package com.dalmelia.user.buycar.model;

import java.util.List;

/**
 * Body of orders/submitOrder, sent by Gson: address, pay type, note, points used, invoice fields
 * and the goods lines.
 */
public class CommitOrderModel {

    /**
     * Set by the caller; its value and meaning are decided by the screen that builds the order.
     */
    private String from;
    private String qhType;
    /**
     * The odd spelling is part of the JSON key that is sent, so it must stay as it is.
     */
    private String recevieAddressId;
    private String payType;
    private String userPostscript;
    /**
     * Sent as text; the caller puts the number of points into a string.
     */
    private String useIntegral;
    /**
     * Only one group of the fields from here down to gainAddress is normally filled, depending on
     * the invoice type and header chosen on InvoiceInfoActivity. The others stay null and are left
     * out.
     */
    private String invoiceType;
    private String invoiceHeader;
    private String enterpriseName;
    private String taxPayerCode;
    private String mailbox;
    private String taxCode;
    private String bankAccount;
    private String bankName;
    private String openBank;
    private String registAddress;
    private String registPhone;
    private String gainName;
    private String gainPhone;
    private String gainAddress;
    /**
     * Null until set; Gson omits a null list just like any other null field.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setQhType(String qhType) {
        this.qhType = qhType;
    }

    public void setRecevieAddressId(String recevieAddressId) {
        this.recevieAddressId = recevieAddressId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setUserPostscript(String userPostscript) {
        this.userPostscript = userPostscript;
    }

    public void setUseIntegral(String useIntegral) {
        this.useIntegral = useIntegral;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setTaxPayerCode(String taxPayerCode) {
        this.taxPayerCode = taxPayerCode;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public void setGainName(String gainName) {
        this.gainName = gainName;
    }

    public void setGainPhone(String gainPhone) {
        this.gainPhone = gainPhone;
    }

    public void setGainAddress(String gainAddress) {
        this.gainAddress = gainAddress;
    }

    /**
     * Has the same five fields as BuyCarShopListBean.OrderGoodsListBean, but only setters and no
     * Serializable. Lines are therefore copied field by field from that bean rather than reused.
     */
    public static class OrderGoodsListBean {
        private String goodsId;
        private String productId;
        /**
         * A count kept as text, as in the other order beans.
         */
        private String goodsNums;
        private String sellerGoodsId;
        private String sellerProductId;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setGoodsNums(String goodsNums) {
            this.goodsNums = goodsNums;
        }

        public void setSellerGoodsId(String sellerGoodsId) {
            this.sellerGoodsId = sellerGoodsId;
        }

        public void setSellerProductId(String sellerProductId) {
            this.sellerProductId = sellerProductId;
        }
    }
}
