/*
 * Plain data holder for one withdrawal record. It has eleven fields: the amount, its state and
 * remark, the same four target fields as WithDrawBean, and two times. Each field has a getter and
 * setter, and there is no logic.
 */
package com.quaviRo.bingo.entity;

public class WithDrawRecordBean {
    private String id;
    /**
     * The only int field, and nothing in this class interprets its values, so any meaning lives
     * with the code that sets and reads it.
     */
    private int type;
    /**
     * The amount is a String, so this class does no rounding or number parsing; any arithmetic on
     * it needs a parse first.
     */
    private String money;
    private String status;
    private String remark;
    private String bank_name;
    private String card_number;
    private String img_url;
    private String account;
    /**
     * Both times are plain strings that nothing here parses or orders, and each stays null until
     * its setter is called.
     */
    private String create_time;
    private String check_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }
}
