/*
 * Data holder whose CharSequence methods all read the title through text(), so the bean can be
 * passed wherever text is expected.
 */
package com.quaviRo.bingo.entity;

/**
 * One agreement title. It is shown as text (SingleTextAdapter), so the CharSequence methods read the title.
 */
public class AgreementBean implements CharSequence {
    private String id;
    private String title;

    /**
     * A null title is treated as "", so length() is 0 and charAt throws
     * StringIndexOutOfBoundsException for any index.
     */
    private String text() {
        return title == null ? "" : title;
    }

    @Override
    public int length() {
        return text().length();
    }

    @Override
    public char charAt(int index) {
        return text().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text().subSequence(start, end);
    }

    @Override
    public String toString() {
        // Returns the same text, so string conversion yields the title or "" and never the word
        // null.
        return text();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
