/*
 * A mutable holder of seven text fields for a WeChat pay request: a caller fills it through the
 * setters and then reads the values back. The setters only assign, so nothing is checked or
 * converted on the way.
 */
package com.dalmelia.user.base;

/**
 * The fields of a WeChat pay request, copied from a server reply and read by PaymentsClass.genPayReq.
 */
public class WXPayInfo {

    /**
     * Spelled appID, unlike appid in OrderMoenyBean.PayParamsBean, so a copy that matches fields
     * by name would miss this pair and it must be set by hand.
     */
    private String appID;
    private String sign;
    private String prepayid;
    private String partnerid;
    private String noncestr;
    private String packages;
    /**
     * Kept as text rather than a number, so the value goes on exactly as it was received.
     */
    private String timestamp;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
