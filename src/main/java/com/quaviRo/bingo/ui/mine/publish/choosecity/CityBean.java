package com.quaviRo.bingo.ui.mine.publish.choosecity;

/**
 * One place of the area choice: a province, a city of it, or a district of that city. The choose
 * adapters also keep on it whether it is selected and how many places under it are selected.
 */
public class CityBean {

    private String province;
    private String city;
    private String distract;
    /**
     * Selected places under this one.
     */
    private int count;
    private boolean select;
    /**
     * True for a city chosen whole, without a district.
     */
    private boolean is_no_distract;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistract() {
        return distract;
    }

    public void setDistract(String distract) {
        this.distract = distract;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isIs_no_distract() {
        return is_no_distract;
    }

    public void setIs_no_distract(boolean is_no_distract) {
        this.is_no_distract = is_no_distract;
    }

    /**
     * The place's full name, e.g. "福建省福州市鼓楼区". The dialog tells selected places apart by it.
     */
    @Override
    public String toString() {
        return (province == null ? "" : province) + (city == null ? "" : city) + (distract == null ? "" : distract);
    }
}
