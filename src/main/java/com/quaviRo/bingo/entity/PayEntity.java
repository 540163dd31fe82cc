/*
 * Carries one payment step: orders_code, orders_price and the balance in money, a type code,
 * order_pay_time, and the WeChat Pay request parameters appid, partnerid, prepayid, noncestr,
 * timestamp, sign and package. Plain getters and setters expose every field, and the only mapping
 * rule is the Gson annotation on packageX.
 */
package com.quaviRo.bingo.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An order to pay: the price and balance, or the WeChat pay parameters.
 */
public class PayEntity {
    private String orders_code;
    /**
     * Price and balance are text; parse both before comparing them, for example to check that
     * money covers orders_price.
     */
    private String orders_price;
    /**
     * The balance.
     */
    private String money;
    /**
     * Primitive int, so it is 0 when never set, and that cannot be told apart from an explicit 0.
     */
    private int type;
    private String order_pay_time;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp stays as text, so it passes through unchanged rather than being reformatted as a
     * number.
     */
    private String timestamp;
    private String sign;
    /**
     * package is a reserved word in Java and cannot name a field, so the field is packageX and
     * this annotation makes Gson read and write it under the key "package".
     */
    @SerializedName("package")
    private String packageX;

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getOrders_price() {
        return orders_price;
    }

    public void setOrders_price(String orders_price) {
        this.orders_price = orders_price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
