/*
 * Holds one finished order that can be put on an invoice: its code, price, title, image and finish
 * time. It adds a local selection flag that the invoice list toggles and that is never part of
 * serialized data.
 */
package com.quaviRo.bingo.entity;

/**
 * An order that can go on an invoice.
 */
public class InvoiceOrderBeen {
    private String orders_code;
    /**
     * Price is text. Summing a selection means parsing each value and handling null.
     */
    private String orders_price;
    private String title;
    private String img;
    private String finish_time;
    /**
     * Local choice in MakeInvoiceListActivity.
     */
    private transient boolean selected;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
