/*
 * Plain mutable holder for one bank card's account details, with a getter and setter per field and
 * no checks, so any field may be null until set.
 */
package com.dalmelia.user.mine.model;

import java.io.Serializable;

/**
 * Implements Serializable so a filled instance can be written out with standard Java
 * serialization; every field is a String, so the whole object serializes.
 */
public class BankCardInfoModel implements Serializable {
    /**
     * name : 用户名
     * userCard : 账户
     * cardNumb : 卡号
     * cityadd : 开户城市
     * bankName : 银行名称
     * bankTwoName : 开户行
     */

    private String name;
    private String userCard;
    /**
     * Held as a String, so leading zeros and digit runs longer than a long can hold are kept
     * exactly as set.
     */
    private String cardNumb;
    private String cityadd;
    private String bankName;
    private String bankTwoName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getCardNumb() {
        return cardNumb;
    }

    public void setCardNumb(String cardNumb) {
        this.cardNumb = cardNumb;
    }

    public String getCityadd() {
        return cityadd;
    }

    public void setCityadd(String cityadd) {
        this.cityadd = cityadd;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankTwoName() {
        return bankTwoName;
    }

    public void setBankTwoName(String bankTwoName) {
        this.bankTwoName = bankTwoName;
    }
}
