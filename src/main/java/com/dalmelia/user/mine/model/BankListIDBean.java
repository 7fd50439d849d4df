package com.dalmelia.user.mine.model;

/**
 * One withdrawal target in the picker: card id, bank name, card number, logo and whether it is chosen.
 */
public class BankListIDBean {

    private String id;
    private String name;
    private String cardNumb;
    private String iconUrl;
    private boolean check;

    public BankListIDBean(String id, String name, String cardNumb, String iconUrl, boolean check) {
        this.id = id;
        this.name = name;
        this.cardNumb = cardNumb;
        this.iconUrl = iconUrl;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardNumb() {
        return cardNumb;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
