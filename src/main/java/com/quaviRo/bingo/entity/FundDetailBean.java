/*
 * Holds one fund record with ids, payment and transaction types, the paid amount, the balance
 * left, creation time, order code and a remark. It has plain accessors and no logic. id and u_id
 * are ints that default to 0 when unset, while every other field is a String.
 */
package com.quaviRo.bingo.entity;

public class FundDetailBean {
    private int id;
    private int u_id;
    private String pay_type;
    /**
     * Kept apart from pay_type; the bean stores both and derives neither from the other.
     */
    private String order_pay_type;
    private String trans_type;
    /**
     * Amounts are text. Parse pay_price and left_money with BigDecimal before arithmetic so that
     * values like 0.1 stay exact.
     */
    private String pay_price;
    private String left_money;
    private String create_time;
    private String orders_code;
    private String remark;

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public void setOrder_pay_type(String order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getLeft_money() {
        return left_money;
    }

    public void setLeft_money(String left_money) {
        this.left_money = left_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
