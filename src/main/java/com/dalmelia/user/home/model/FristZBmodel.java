/*
 * Mutable holder with two int fields and two String fields, all set together by the constructor
 * and exposed through plain getters and setters.
 */
package com.dalmelia.user.home.model;

public class FristZBmodel {

    private int palystate;
    private String roomid;
    private String audience;
    private int imgid;

    /**
     * Parameters follow field order; the two ints cannot trade places with the Strings without a
     * compile error, but they can be swapped with each other unnoticed.
     */
    public FristZBmodel(int palystate, String roomid, String audience, int imgid) {
        this.palystate = palystate;
        this.roomid = roomid;
        this.audience = audience;
        this.imgid = imgid;
    }

    public int getPalystate() {
        return palystate;
    }

    public void setPalystate(int palystate) {
        this.palystate = palystate;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }
}
