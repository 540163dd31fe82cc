/*
 * Holds one prize entry: id, name, image, num and market_price for the prize, exchange_group,
 * create_time and an int status. For a won prize it also holds the shipping address and contact,
 * the carrier name, the express_order number and tracesList, a list of Traces tracking steps.
 * Every field except status is a String, and nothing here validates or links them, so the delivery
 * fields are simply null when not set.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * A prize of the collect-words game, or one I won with its delivery.
 */
public class PrizeBean {
    private String id;
    private String name;
    private String img;
    private String num;
    /**
     * num and market_price stay as text; parse them before arithmetic.
     */
    private String market_price;
    private String exchange_group;
    private String create_time;
    /**
     * Primitive int, so it reads 0 when never set; an unset status and an explicit 0 look the
     * same.
     */
    private int status;
    /**
     * The address is one String; no separate parts are kept.
     */
    private String address;
    private String shipping_name;
    private String shipping_tel;
    private String logistics_name;
    private String express_order;
    /**
     * Named in camelCase unlike the snake_case fields, so a name-based mapper looks for
     * tracesList, not traces_list; null until set and returned without copying.
     */
    private List<Traces> tracesList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getExchange_group() {
        return exchange_group;
    }

    public void setExchange_group(String exchange_group) {
        this.exchange_group = exchange_group;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_tel() {
        return shipping_tel;
    }

    public void setShipping_tel(String shipping_tel) {
        this.shipping_tel = shipping_tel;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getExpress_order() {
        return express_order;
    }

    public void setExpress_order(String express_order) {
        this.express_order = express_order;
    }

    public List<Traces> getTracesList() {
        return tracesList;
    }

    public void setTracesList(List<Traces> tracesList) {
        this.tracesList = tracesList;
    }

    /**
     * Each step pairs acceptTime with acceptStation, both as text; the order within tracesList is
     * whatever order was set.
     */
    public static class Traces {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
