package com.quaviRo.bingo.entity;

/**
 * A bank card of the user, or a bank found by card number.
 */
public class BankCardBeen {
    private int id;
    private String bank_name;
    private String bank_abbreviation;
    private String card_number;
    private String img_url;
    /**
     * The holder's name of an Alipay account (type 2).
     */
    private String account;
    /**
     * Local choice in BankListAcitivity, not sent by the server.
     */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_abbreviation() {
        return bank_abbreviation;
    }

    public void setBank_abbreviation(String bank_abbreviation) {
        this.bank_abbreviation = bank_abbreviation;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
