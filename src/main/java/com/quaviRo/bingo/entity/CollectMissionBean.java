/*
 * Mutable record of one mission with a getter and setter per field and no validation. type,
 * daily_num and record_num are ints and read 0 until set; every other value, including lottery_num
 * and is_finish, is a String that stays null until set and is returned unparsed.
 */
package com.quaviRo.bingo.entity;

public class CollectMissionBean {

    private String id;
    private String gw_id;
    /**
     * Primitive int, so a missing value cannot be told apart from an explicit 0.
     */
    private int type;
    private String name;
    private String lottery_num;
    private String ntype;
    private int daily_num;
    private int record_num;
    private String desc;//任务描述
    /**
     * Held as a String, not a boolean, so whatever text was set is returned unchanged.
     */
    private String is_finish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGw_id() {
        return gw_id;
    }

    public void setGw_id(String gw_id) {
        this.gw_id = gw_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public void setLottery_num(String lottery_num) {
        this.lottery_num = lottery_num;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public int getDaily_num() {
        return daily_num;
    }

    public void setDaily_num(int daily_num) {
        this.daily_num = daily_num;
    }

    public int getRecord_num() {
        return record_num;
    }

    public void setRecord_num(int record_num) {
        this.record_num = record_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }
}
