/*
 * Plain mutable message record with one private field per value and a getter and setter for each.
 * Text values (ids, content, ctime, orders_code) are Strings; flags and codes such as is_read,
 * is_release, msg_type and info_type are ints. No validation or derived state exists, so a value
 * is returned exactly as last set.
 */
package com.quaviRo.bingo.entity;

public class AnnouncementMessageBean {

    private String ri_id;
    private int id;
    private String content;
    private int otype;
    private int msg_type;
    private String msg_type_name;
    private String ctime;
    /**
     * An int rather than a boolean, so an instance that was never set reads 0, not null.
     */
    private int is_read;
    private int is_release;
    /**
     * The only order-related key kept here, held as text, so leading zeros survive.
     */
    private String orders_code;
    private int result_status;
    private int info_type;

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and this one follows the
     * same get/set pattern as the rest.
     */
    private String related_id;

    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    public int getIs_release() {
        return is_release;
    }

    public void setIs_release(int is_release) {
        this.is_release = is_release;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }
}
