package com.dalmelia.user.home.model;

/**
 * One entry of the join list: image, title, text and its type (1 supplier, 2 purchaser, 3 shop).
 */
public class JoinModel {

    private String imgdex;
    private String title;
    private String info;
    private int type;

    public JoinModel(String imgdex, String title, String info, int type) {
        this.imgdex = imgdex;
        this.title = title;
        this.info = info;
        this.type = type;
    }

    public String getImgdex() {
        return imgdex;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }
}
