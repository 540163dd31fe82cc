/*
 * A contact-time choice with an id and a display string. toString returns the display string, so a
 * picker that labels items with String.valueOf shows the time.
 */
package com.quaviRo.bingo.entity;

/**
 * A contact-time choice, built locally; the picker shows its time.
 */
public class ContactTimeBean {
    private String id;
    private String time;

    /**
     * Leaves both fields null until the setters are called.
     */
    public ContactTimeBean() {
    }

    public ContactTimeBean(String id, String time) {
        this.id = id;
        this.time = time;
    }

    @Override
    public String toString() {
        // Returns null when time was never set, for example after the no-arg constructor.
        return time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
