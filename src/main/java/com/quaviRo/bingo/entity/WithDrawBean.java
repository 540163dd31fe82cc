/*
 * Plain data holder for one withdrawal target: five string fields, each read and written through
 * its own getter and setter, with no checks or logic.
 */
package com.quaviRo.bingo.entity;

/**
 * The account money is withdrawn to: a bank card, or an Alipay account.
 */
public class WithDrawBean {
    private String id;
    private String bank_name;
    private String card_number;
    private String img_url;
    /**
     * Kept beside bank_name and card_number with nothing here tying them together, so which of
     * these fields are filled is decided by the code that sets them.
     */
    private String account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
