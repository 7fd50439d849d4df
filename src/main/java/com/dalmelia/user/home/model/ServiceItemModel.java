/*
 * Mutable pair of an info String and an int lever, both set by the constructor and each read or
 * replaced through its own getter and setter.
 */
package com.dalmelia.user.home.model;

public class ServiceItemModel {
    private String info;
    private int lever;

    public ServiceItemModel(String info, int lever) {
        this.info = info;
        this.lever = lever;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }
}
