package com.dalmelia.user.mine.account.activity;

/**
 * One bank in the bank picker: id, name and logo.
 */
public class BankSelectBean {

    private String id;
    private String name;
    private String banklogo;

    public BankSelectBean(String id, String name, String banklogo) {
        this.id = id;
        this.name = name;
        this.banklogo = banklogo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanklogo() {
        return banklogo;
    }
}
