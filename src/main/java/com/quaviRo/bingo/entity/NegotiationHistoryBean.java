/*
 * Holds the request's identifiers, price and total as Strings, plus detail_data, a list of
 * DetailDataBean steps in the negotiation. Each step carries the poster's avatar, title and
 * auth_type, its time, status_name and content, and its images in two forms: img as one string and
 * img_path as a list. No method here converts between the two forms or joins domain to a path, so
 * the code that shows images must do both.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * An arbitration request: its form state and the negotiation so far (GET publicpage/applycomp).
 */
public class NegotiationHistoryBean {
    private String orders_code;
    private String ri_id;
    /**
     * price and total stay as text; parse them before any arithmetic.
     */
    private String price;
    private String total;
    /**
     * Null when unset; the getter returns the stored list itself, so callers should check for null
     * before iterating.
     */
    private List<DetailDataBean> detail_data;

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DetailDataBean> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List<DetailDataBean> detail_data) {
        this.detail_data = detail_data;
    }

    public static class DetailDataBean {
        private String avatar;
        private String personal_title;
        private String auth_type;
        private String ctime;
        /**
         * status_name is the display text for the step's state; no numeric status code is carried
         * alongside it.
         */
        private String status_name;
        private String content;
        /**
         * Prefix of the paths in img_path.
         */
        private String domain;
        /**
         * The images as one comma-joined string.
         */
        private String img;
        /**
         * Kept separately from img and never derived from it, so the two can disagree if only one
         * is set; each entry still needs domain in front of it to form a full path.
         */
        private List<String> img_path;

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

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<String> getImg_path() {
            return img_path;
        }

        public void setImg_path(List<String> img_path) {
            this.img_path = img_path;
        }
    }
}
