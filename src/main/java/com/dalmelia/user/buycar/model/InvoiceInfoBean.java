/*
 * Serializable holder of invoice choices passed between screens in an Intent or Bundle. Its field
 * names match the invoice fields of CommitOrderModel one for one, so its values can be copied
 * straight across when an order is submitted.
 */
package com.dalmelia.user.buycar.model;

import java.io.Serializable;

/**
 * Invoice details chosen on InvoiceInfoActivity and handed back to the settlement screen: type
 * (PT/DZFP/VAT), header (GR = personal, else company) and the company and delivery fields.
 */
public class InvoiceInfoBean implements Serializable {

    /**
     * Holds one of PT, DZFP or VAT as a plain string. No check limits it to those three, so any
     * other value is kept unchanged.
     */
    private String invoiceType;
    /**
     * GR marks a personal header, and any other value counts as a company. Which of the fields
     * below matter depends on this value together with invoiceType.
     */
    private String invoiceHeader;
    /**
     * Company details, from here to registPhone, used when the header is not GR. They stay null
     * otherwise.
     */
    private String enterpriseName;
    private String taxPayerCode;
    /**
     * The address an electronic invoice is sent to.
     */
    private String mailbox;
    private String taxCode;
    private String bankAccount;
    private String bankName;
    private String openBank;
    private String registAddress;
    private String registPhone;
    /**
     * Name, phone and address the invoice is delivered to, grouped apart from the company's
     * registered details above.
     */
    private String gainName;
    private String gainPhone;
    private String gainAddress;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getTaxPayerCode() {
        return taxPayerCode;
    }

    public void setTaxPayerCode(String taxPayerCode) {
        this.taxPayerCode = taxPayerCode;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public String getGainName() {
        return gainName;
    }

    public void setGainName(String gainName) {
        this.gainName = gainName;
    }

    public String getGainPhone() {
        return gainPhone;
    }

    public void setGainPhone(String gainPhone) {
        this.gainPhone = gainPhone;
    }

    public String getGainAddress() {
        return gainAddress;
    }

    public void setGainAddress(String gainAddress) {
        this.gainAddress = gainAddress;
    }
}
