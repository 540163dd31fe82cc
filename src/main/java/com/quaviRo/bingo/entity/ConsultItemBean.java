/*
 * Holds one record that mixes a sender part (user id, event, content, images, system flag,
 * nickname, avatar, auth type) with fields of a related order (code, price, status, creation time,
 * and times for payment, cancellation, refund steps, completion and money receipt). Every member
 * is a plain accessor with no logic. Most values are Strings, so amounts and times need parsing by
 * callers. Images come in two forms, the single img string and the img_arr list, which are set
 * independently. Unlike ConfigBean, the class is not Serializable.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class ConsultItemBean {

    private String as_id;
    private String id;
    private String orders_code;
    private String u_id;
    private String event;
    /**
     * int flag, so it reads 0 when never set; callers cannot tell an explicit 0 from a missing
     * value.
     */
    private int is_system;
    private String content;
    private String img;
    private String create_time;
    private String nickname;
    private String avatar;
    /**
     * Also an int, so it reads 0 when unset, with the same ambiguity as is_system.
     */
    private int auth_type;
    private String num;
    private String orders_ctime;
    /**
     * Price as text. The bean never converts it, so parse it before arithmetic, for example new
     * BigDecimal("12.50").
     */
    private String orders_price;
    private String orders_status;
    private String time_desc;
    /**
     * receive_tax_money and receive_money are separate text fields, and the bean never derives one
     * from the other.
     */
    private String receive_tax_money;
    private String receive_money;
    private String receive_money_time;
    private String complete_time;
    private String refuse_refund_time;
    private String apply_refund_time;
    private String cancel_time;
    private String pay_time;

    /**
     * Returns the list reference held by the field declared further down, not a copy.
     */
    public List<String> getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(List<String> img_arr) {
        this.img_arr = img_arr;
    }

    public String getAs_id() {
        return as_id;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    /**
     * Image list kept apart from img. Setting one leaves the other unchanged, so both may need to
     * be set.
     */
    private List<String> img_arr;

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getApply_refund_time() {
        return apply_refund_time;
    }

    public void setApply_refund_time(String apply_refund_time) {
        this.apply_refund_time = apply_refund_time;
    }

    public String getRefuse_refund_time() {
        return refuse_refund_time;
    }

    public void setRefuse_refund_time(String refuse_refund_time) {
        this.refuse_refund_time = refuse_refund_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getReceive_money_time() {
        return receive_money_time;
    }

    public void setReceive_money_time(String receive_money_time) {
        this.receive_money_time = receive_money_time;
    }

    public String getReceive_money() {
        return receive_money;
    }

    public void setReceive_money(String receive_money) {
        this.receive_money = receive_money;
    }

    public String getReceive_tax_money() {
        return receive_tax_money;
    }

    public void setReceive_tax_money(String receive_tax_money) {
        this.receive_tax_money = receive_tax_money;
    }

    public String getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(String orders_status) {
        this.orders_status = orders_status;
    }

    public String getOrders_price() {
        return orders_price;
    }

    public void setOrders_price(String orders_price) {
        this.orders_price = orders_price;
    }

    public String getOrders_ctime() {
        return orders_ctime;
    }

    public void setOrders_ctime(String orders_ctime) {
        this.orders_ctime = orders_ctime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    @Override
    public String toString() {
        // Builds a debug string from only eleven fields: id, content, img, create_time,
        // orders_code, u_id, event, is_system, nickname, avatar and auth_type. as_id, num, img_arr
        // and all order price, status, money and time fields are left out and must be logged
        // separately. A null String prints as null.
        return "ConsultItemBean{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", img='" + img + '\'' +
                ", create_time='" + create_time + '\'' +
                ", orders_code='" + orders_code + '\'' +
                ", u_id='" + u_id + '\'' +
                ", event='" + event + '\'' +
                ", is_system=" + is_system +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", auth_type=" + auth_type +
                '}';
    }
}
