package com.quaviRo.bingo.entity;

/**
 * An invoice the user asked for: its title, duty paragraph (company only), e-mail and the total of
 * its orders.
 */
public class InvoiceHistoryBeen {
    private String id;
    private String type;
    private String title;
    private String duty_paragraph;
    private String email;
    private String price;
    private String status;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDuty_paragraph() {
        return duty_paragraph;
    }

    public String getEmail() {
        return email;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
