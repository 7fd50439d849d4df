/*
 * Plain mutable holder for one row of values: an int imgpath plus neceName, time, imID and phone
 * strings. The constructor sets all five at once, and each field has a matching getter and setter
 * that pass the value through unchanged. Unlike the other models here, it does not extend
 * BaseModel.
 */
package com.dalmelia.user.mine.account.modes;

public class RecommendModel {
    /**
     * An int, not a string, despite the name; no conversion happens anywhere in this class.
     */
    private int imgpath;
    private String neceName;
    private String time;
    private String imID;
    private String phone;

    public RecommendModel(int imgpath, String neceName, String time, String imID, String phone) {
        this.imgpath = imgpath;
        this.neceName = neceName;
        this.time = time;
        this.imID = imID;
        this.phone = phone;
    }

    public int getImgpath() {
        return imgpath;
    }

    public void setImgpath(int imgpath) {
        this.imgpath = imgpath;
    }

    public String getNeceName() {
        return neceName;
    }

    public void setNeceName(String neceName) {
        this.neceName = neceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImID() {
        return imID;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
