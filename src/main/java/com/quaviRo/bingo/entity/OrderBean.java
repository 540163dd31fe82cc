/*
 * Holds one order record as plain mutable fields with getters and setters, plus one lookup that
 * turns the numeric orders_status into a display label. Times, prices, codes and the tax rate are
 * all kept as strings. The status, refund, arbitration, received-money, refund-type and auth
 * fields are ints that read as 0 when never set. getOrderStatus is the only method with logic: it
 * matches orders_status against the codes in the nested OrderStatus interface and returns the
 * paired text.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class OrderBean {

    private String id;
    private String order_id;
    /**
     * Int flags such as refund_status, arbitration_status and is_received_money are stored as
     * given; nothing here checks them against a range, and an unset one reads as 0.
     */
    private int refund_status;
    private int arbitration_status;
    private int is_received_money;
    private String receive_money_time;
    private String apply_refund_time;
    private String seller_refuse_refund_time;
    private String arbitration_refund_time;
    private String agree_refund_time;
    private String refuse_refund_time;
    private int refund_type;
    /**
     * Times are kept as the strings that were set, with no parsing or formatting, so any
     * comparison or date arithmetic needs conversion by the caller first.
     */
    private String ctime;
    /**
     * The tax rate is text, so it has to be parsed before it can be used in a calculation.
     */
    private String tax_rate;
    private String complete_time;
    private String as_id;
    /**
     * The only field read by getOrderStatus; codes 1 through 6 map to a label and any other value
     * gives an empty string.
     */
    private int orders_status;
    /**
     * The price is a string, so summing two orders with + concatenates them: "10" and "5" give
     * "105". Parse the values before doing arithmetic.
     */
    private String orders_price;
    private String orders_ctime;
    private String pay_time;
    private String orders_code;
    private String title;
    private String img;
    private String nickname;
    private int auth_type;
    private String avatar;
    private String count_down;
    private String cancel_time;
    private String release_orders_code;
    /**
     * The list is stored and returned by reference, so changes made through getData alter this
     * bean. It stays null until setData is called.
     */
    private List<ConsultItemBean> data;
    private String u_id;
    private String ssl_uid;

    private String refund_price;

    private String small_status;

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getRelease_orders_code() {
        return release_orders_code;
    }

    public void setRelease_orders_code(String release_orders_code) {
        this.release_orders_code = release_orders_code;
    }

    public List<ConsultItemBean> getData() {
        return data;
    }

    public void setData(List<ConsultItemBean> data) {
        this.data = data;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getSsl_uid() {
        return ssl_uid;
    }

    public void setSsl_uid(String ssl_uid) {
        this.ssl_uid = ssl_uid;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getSmall_status() {
        return small_status;
    }

    public void setSmall_status(String small_status) {
        this.small_status = small_status;
    }

    public String getAs_id() {
        return as_id;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    public int getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(int orders_status) {
        this.orders_status = orders_status;
    }

    /**
     * Turns orders_status into text through the OrderStatus table. For example, 2 returns
     * ORDER_STATUS_PAYED_STR, which is 已付款, and 0, the value of a bean whose status was never set,
     * falls through every case.
     */
    public String getOrderStatus(){
        // Starts empty so that an unmatched code returns "" instead of null; callers can show the
        // result without a null check.
        String statusString = "";
        // There is no default branch, so a new status code needs its own case or it silently
        // yields the empty string.
        switch (orders_status) {
            case OrderStatus.ORDER_STATUS_TO_PAY :
                statusString = OrderStatus.ORDER_STATUS_TO_PAY_STR;
                break;
            case OrderStatus.ORDER_STATUS_PAYED :
                statusString = OrderStatus.ORDER_STATUS_PAYED_STR;
                break;
            // Code 3 returns ORDER_STATUS_AFTER_SALE_STR, whose text is 待退款 (awaiting refund).
            case OrderStatus.ORDER_STATUS_AFTER_SALE :
                statusString = OrderStatus.ORDER_STATUS_AFTER_SALE_STR;
                break;
            case OrderStatus.ORDER_STATUS_OVER :
                statusString = OrderStatus.ORDER_STATUS_OVER_STR;
                break;
            // Code 5 returns ORDER_STATUS_REFUNED_STR, whose text is 交易关闭 (trade closed). Go by
            // the text, not the constant name, when you need to know what users see.
            case OrderStatus.ORDER_STATUS_REFUNED :
                statusString = OrderStatus.ORDER_STATUS_REFUNED_STR;
                break;
            case OrderStatus.ORDER_STATUS_CANCELED :
                statusString = OrderStatus.ORDER_STATUS_CANCELED_STR;
                break;
        }
        return statusString;
    }
    /**
     * Interface fields are implicitly public static final, which makes them compile-time constants
     * that the switch above can use as case labels. Each code must stay a distinct int, because
     * duplicate case labels do not compile.
     */
    public interface OrderStatus {
        int ORDER_STATUS_TO_PAY = 1;
        int ORDER_STATUS_PAYED = 2;
        int ORDER_STATUS_AFTER_SALE = 3;
        int ORDER_STATUS_OVER = 4;
        int ORDER_STATUS_REFUNED = 5;
        int ORDER_STATUS_CANCELED = 6;

        /**
         * These strings are exactly what getOrderStatus returns, so editing one changes the label
         * for every caller.
         */
        String ORDER_STATUS_TO_PAY_STR = "待付款";
        String ORDER_STATUS_PAYED_STR = "已付款";
        String ORDER_STATUS_AFTER_SALE_STR = "待退款";
        String ORDER_STATUS_OVER_STR = "交易完成";
        String ORDER_STATUS_REFUNED_STR = "交易关闭";
        String ORDER_STATUS_CANCELED_STR = "已取消";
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

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getArbitration_status() {
        return arbitration_status;
    }

    public void setArbitration_status(int arbitration_status) {
        this.arbitration_status = arbitration_status;
    }

    public int getIs_received_money() {
        return is_received_money;
    }

    public void setIs_received_money(int is_received_money) {
        this.is_received_money = is_received_money;
    }

    public String getReceive_money_time() {
        return receive_money_time;
    }

    public void setReceive_money_time(String receive_money_time) {
        this.receive_money_time = receive_money_time;
    }

    public String getApply_refund_time() {
        return apply_refund_time;
    }

    public void setApply_refund_time(String apply_refund_time) {
        this.apply_refund_time = apply_refund_time;
    }

    public String getSeller_refuse_refund_time() {
        return seller_refuse_refund_time;
    }

    public void setSeller_refuse_refund_time(String seller_refuse_refund_time) {
        this.seller_refuse_refund_time = seller_refuse_refund_time;
    }

    public String getArbitration_refund_time() {
        return arbitration_refund_time;
    }

    public void setArbitration_refund_time(String arbitration_refund_time) {
        this.arbitration_refund_time = arbitration_refund_time;
    }

    public String getAgree_refund_time() {
        return agree_refund_time;
    }

    public void setAgree_refund_time(String agree_refund_time) {
        this.agree_refund_time = agree_refund_time;
    }

    public String getRefuse_refund_time() {
        return refuse_refund_time;
    }

    public void setRefuse_refund_time(String refuse_refund_time) {
        this.refuse_refund_time = refuse_refund_time;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    @Override
    public String toString() {
        // Prints the fields from id through count_down in a fixed order, with strings wrapped in
        // single quotes and ints bare. A null string prints as 'null', so an empty bean shows
        // id='null' and orders_status=0.
        return "OrderBean{" +
                "id='" + id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", refund_status=" + refund_status +
                ", arbitration_status=" + arbitration_status +
                ", is_received_money=" + is_received_money +
                ", receive_money_time='" + receive_money_time + '\'' +
                ", apply_refund_time='" + apply_refund_time + '\'' +
                ", seller_refuse_refund_time='" + seller_refuse_refund_time + '\'' +
                ", arbitration_refund_time='" + arbitration_refund_time + '\'' +
                ", agree_refund_time='" + agree_refund_time + '\'' +
                ", refuse_refund_time='" + refuse_refund_time + '\'' +
                ", refund_type=" + refund_type +
                ", ctime='" + ctime + '\'' +
                ", tax_rate='" + tax_rate + '\'' +
                ", complete_time='" + complete_time + '\'' +
                ", as_id='" + as_id + '\'' +
                ", orders_status=" + orders_status +
                ", orders_price='" + orders_price + '\'' +
                ", orders_ctime='" + orders_ctime + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", orders_code='" + orders_code + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", nickname='" + nickname + '\'' +
                ", auth_type=" + auth_type +
                ", avatar='" + avatar + '\'' +
                ", count_down='" + count_down + '\'' +
                '}';
    }
}
