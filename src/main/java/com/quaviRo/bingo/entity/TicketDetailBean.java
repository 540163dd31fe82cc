/*
 * Holds one ticket record: text and price fields, status codes, several start and end windows,
 * issue limits, usage counters, money totals and a nested LastTimeBean that splits last_time into
 * parts. Every member is a plain field with a getter and setter. No method computes or checks
 * anything, so any rule between fields must be enforced by whoever fills or reads the bean.
 */
package com.quaviRo.bingo.entity;

/**
 * A voucher I published, with its figures.
 */
public class TicketDetailBean {
    private String title;
    private String type;
    /**
     * price and conditon are Strings, so compare them only after parsing: as text "10" sorts
     * before "9" because '1' comes before '9'.
     */
    private String price;
    private String conditon;
    private String business_name;
    private String company_name;
    private String code;
    /**
     * status and check_status are ints, so a field never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int status;
    private int check_status;
    private String check_remark;
    /**
     * Times are Strings and are not parsed here; their format depends on what fills the bean.
     */
    private String check_time;
    private String pay_time;
    private String cancel_time;
    private String start_time;
    private String end_time;
    private String activite_start_time;
    private String activite_end_time;
    /**
     * The three start and end pairs (start_time, the activite_ pair and the use_ setion pair) are
     * stored independently and nothing here ties them together.
     */
    private String use_start_setion;
    private String use_end_setion;
    /**
     * daily_issue and day are ints here but Strings in TicketEditBean, so copying between the two
     * beans needs Integer.parseInt or String.valueOf; String.valueOf(0) gives "0" even when the
     * value was never set.
     */
    private int daily_issue;
    private int day;
    private String receive_limit;
    /**
     * Any arithmetic on these counters, say receive_limit "20" minus receive_num "5" giving 15,
     * needs both parsed and non-null.
     */
    private String receive_num;
    private String use_num;
    private String unused_count;
    private String vrg_count;
    private String compens_count;
    /**
     * Money fields are text; parsing with BigDecimal keeps decimal amounts exact, whereas adding
     * 0.1 and 0.2 as double does not give exactly 0.3.
     */
    private String orders_price;
    private String refund_price;
    private LastTimeBean last_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConditon() {
        return conditon;
    }

    public void setConditon(String conditon) {
        this.conditon = conditon;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getActivite_start_time() {
        return activite_start_time;
    }

    public void setActivite_start_time(String activite_start_time) {
        this.activite_start_time = activite_start_time;
    }

    public String getActivite_end_time() {
        return activite_end_time;
    }

    public void setActivite_end_time(String activite_end_time) {
        this.activite_end_time = activite_end_time;
    }

    public String getUse_start_setion() {
        return use_start_setion;
    }

    public void setUse_start_setion(String use_start_setion) {
        this.use_start_setion = use_start_setion;
    }

    public String getUse_end_setion() {
        return use_end_setion;
    }

    public void setUse_end_setion(String use_end_setion) {
        this.use_end_setion = use_end_setion;
    }

    public int getDaily_issue() {
        return daily_issue;
    }

    public void setDaily_issue(int daily_issue) {
        this.daily_issue = daily_issue;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getReceive_limit() {
        return receive_limit;
    }

    public void setReceive_limit(String receive_limit) {
        this.receive_limit = receive_limit;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public String getUse_num() {
        return use_num;
    }

    public void setUse_num(String use_num) {
        this.use_num = use_num;
    }

    public String getUnused_count() {
        return unused_count;
    }

    public void setUnused_count(String unused_count) {
        this.unused_count = unused_count;
    }

    public String getVrg_count() {
        return vrg_count;
    }

    public void setVrg_count(String vrg_count) {
        this.vrg_count = vrg_count;
    }

    public String getCompens_count() {
        return compens_count;
    }

    public void setCompens_count(String compens_count) {
        this.compens_count = compens_count;
    }

    public String getOrders_price() {
        return orders_price;
    }

    public void setOrders_price(String orders_price) {
        this.orders_price = orders_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public LastTimeBean getLast_time() {
        return last_time;
    }

    /**
     * Stores the nested object by reference; if it is null, getLast_time().getDay() throws
     * NullPointerException, so check it first.
     */
    public void setLast_time(LastTimeBean last_time) {
        this.last_time = last_time;
    }

    /**
     * Splits last_time into four String parts with no arithmetic of its own; if they count days,
     * hours, minutes and seconds, a total in seconds is day*86400 + hour*3600 + min*60 + sec, so
     * 1, 2, 3, 4 gives 93784.
     */
    public static class LastTimeBean {
        /**
         * day here is a String, while the outer class's day is an int.
         */
        private String day;
        private String hour;
        private String min;
        private String sec;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }
    }
}
