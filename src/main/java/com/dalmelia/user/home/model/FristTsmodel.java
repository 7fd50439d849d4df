/*
 * Plain mutable holder for one goods entry: the constructor fills all six String fields, and each
 * accessor pair reads or replaces a single field with no validation or conversion.
 */
package com.dalmelia.user.home.model;

public class FristTsmodel {
    private String imgid;
    private String info;
    private String buysize;
    private String jiage;
    private String yuanj;
    private String goodID;


    /**
     * goodID is again the first parameter, and the five other Strings follow field order; because
     * every parameter shares one type, swapped arguments compile silently.
     */
    public FristTsmodel(String goodID, String imgid, String info, String buysize, String jiage, String yuanj) {
        this.imgid = imgid;
        this.info = info;
        this.buysize = buysize;
        this.jiage = jiage;
        this.yuanj = yuanj;
        this.goodID = goodID;
    }

    public String getGoodID() {
        return goodID;
    }

    public void setGoodID(String goodID) {
        this.goodID = goodID;
    }

    public String getImgid() {
        return imgid;
    }

    public void setImgid(String imgid) {
        this.imgid = imgid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getBuysize() {
        return buysize;
    }

    public void setBuysize(String buysize) {
        this.buysize = buysize;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getYuanj() {
        return yuanj;
    }

    public void setYuanj(String yuanj) {
        this.yuanj = yuanj;
    }
}
