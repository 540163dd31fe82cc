/*
 * Holds one share record as plain fields with a getter and setter each. It implements Serializable
 * with a fixed serialVersionUID so stored instances stay readable while the field layout remains
 * compatible. Only getTotal_price differs from a plain read: it returns the raw total_price passed
 * through Utils.price, while setTotal_price stores the value unchanged. There is no static state
 * besides the UID and no required call order. Unset ints read as 0 and unset Strings as null.
 */
package com.quaviRo.bingo.entity;

import com.quaviRo.bingo.util.Utils;

import java.io.Serializable;

public class MyShareBean implements Serializable{

    /**
     * Pinning the UID keeps it from being recomputed when members change. A recomputed UID would
     * make previously serialized copies fail with InvalidClassException when read back.
     */
    private static final long serialVersionUID = 2679689898520467721L;
    private String pfid;
    /**
     * 点击量
     */
    private String click_num;

    /**
     * 阅读量
     */
    private String read_num;

    /**
     * 转发人
     */
    private String forward_user;
    private String ri_id;
    /**
     * 转发标记
     */
    private String status;
    /**
     * 订单号
     */
    private String orders_code;
    /**
     * 发单标题
     */
    private String title;
    /**
     * 发单图片
     */
    private String img;
    /**
     * 转发数量
     */
    private int forward_num;
    /**
     * 信息置顶时间
     */
    private String last_top_time;
    /**
     * 状态码
     */
    private int info_status;
    /**
     * 状态名称
     */
    private String info_status_name;
    /**
     * 总份数
     */
    private int total_num;
    /**
     * Nothing ties had_num to total_num. The class neither bounds it nor derives any value from
     * the pair.
     */
    private int had_num;
    /**
     * 金额总数
     */
    private String total_price;

    /**
     * 头像地址
     */
    private String avatar;

    private String personal_title;

    /**
     * 发单者id
     */
    private int u_id;

    /**
     * 酬金状态
     */
    private String bounty_status;
    /**
     * 发单者身份
     */
    private int auth_type;

    public String getForward_user() {
        return forward_user;
    }

    public void setForward_user(String forward_user) {
        this.forward_user = forward_user;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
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

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public String getLast_top_time() {
        return last_top_time;
    }

    public void setLast_top_time(String last_top_time) {
        this.last_top_time = last_top_time;
    }

    public int getInfo_status() {
        return info_status;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public String getInfo_status_name() {
        return info_status_name;
    }

    public void setInfo_status_name(String info_status_name) {
        this.info_status_name = info_status_name;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getHad_num() {
        return had_num;
    }

    public void setHad_num(int had_num) {
        this.had_num = had_num;
    }

    /**
     * Formats on every read. A value stored through setTotal_price reads back as Utils.price of
     * that value, and Java serialization writes the raw field, not this result.
     */
    public String getTotal_price() {
        return Utils.price(total_price);
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonal_title() {
        return personal_title;
    }

    public void setPersonal_title(String personal_title) {
        this.personal_title = personal_title;
    }

    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    /**
     * bounty_status is a String here, unlike the int of the same name in MyPublishDetailBean, so
     * compare it with equals rather than ==.
     */
    public String getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(String bounty_status) {
        this.bounty_status = bounty_status;
    }
}
