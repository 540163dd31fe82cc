/*
 * Describes one selectable publish type for a picker: an int image value, a label, a type code,
 * and a selected flag that starts false. The static codes 0 through 5 are the values meant for
 * publishType.
 */
package com.quaviRo.bingo.entity;

public class PublishTypeBean {

    /**
     * These codes are static but not final, so they are not compile-time constants and cannot be
     * case labels in a switch. Compare them with == in if statements instead.
     */
    public static int PUBLISH_TYPE_PUBLIC_WELFARE = 0;
    public static int PUBLISH_TYPE_FOR_HELP = 1;
    public static int PUBLISH_TYPE_TASK = 2;
    public static int PUBLISH_TYPE_INFORMATION = 3;
    public static int PUBLISH_TYPE_DEMAND_SUPPLY = 4;
    public static int PUBLISH_TYPE_PAY_INFO = 5;

    /**
     * The constructor does not set this flag, so every instance starts unselected until
     * setSelect(true) is called.
     */
    private boolean select;
    private int img;
    private String typeText;
    private int publishType;

    public PublishTypeBean(int img, String typeText, int publishType) {
        this.img = img;
        this.typeText = typeText;
        this.publishType = publishType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
