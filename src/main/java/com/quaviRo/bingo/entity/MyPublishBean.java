/*
 * Holds a page of tasks a user has published: a domain string, two integer totals and a list of
 * ListsDataBean rows. Each row describes one task's ids, title, image, counters, prices, status,
 * times and flags, with an optional nested ContentListBean of buy_list, spec, region, address and
 * contact strings. Most accessors return fields unchanged, but three price getters pass their
 * stored text through Utils.price first, so reading a price can give a different string from the
 * one set. Unset ints read 0 and unset references read null.
 */
package com.quaviRo.bingo.entity;

import com.quaviRo.bingo.util.Utils;

import java.util.List;

public class MyPublishBean {

    /**
     * The field is spelled Domain with a capital letter while its accessors are getDomain and
     * setDomain, so the field name differs from the bean property name.
     */
    private String Domain;
    /**
     * total_num_1 and total_num_2 are separate ints that are not computed from lists_data, so they
     * read 0 unless set explicitly.
     */
    private int total_num_1;
    private int total_num_2;

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        // The assignment needs no this. prefix because Java names are case-sensitive, so the
        // parameter domain does not shadow the field Domain. If the parameter were renamed to
        // Domain, this line would assign the parameter to itself and leave the field null.
        Domain = domain;
    }

    public int getTotal_num_1() {
        return total_num_1;
    }

    public void setTotal_num_1(int total_num_1) {
        this.total_num_1 = total_num_1;
    }

    public int getTotal_num_2() {
        return total_num_2;
    }

    public void setTotal_num_2(int total_num_2) {
        this.total_num_2 = total_num_2;
    }

    /**
     * lists_data is declared after the accessors above, which Java allows anywhere in a class
     * body, and setLists_data stores the caller's list reference without copying it.
     */
    private List<ListsDataBean> lists_data;

    public List<ListsDataBean> getLists_data() {
        return lists_data;
    }

    public void setLists_data(List<ListsDataBean> lists_data) {
        this.lists_data = lists_data;
    }

    /**
     * Many fields of this row class are declared below the accessors that use them, which compiles
     * because field scope covers the whole class body. A field's declaration, and any note on its
     * meaning, may be further down than its getter.
     */
    public static class ListsDataBean {

        private int is_ad;//是否推广

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }



        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        /**
         * info_type is a String even though its note lists a value 0, so checks against it must
         * use string equality such as "0".equals(getInfo_type()), not ==.
         */
        private String info_type;//任务类型    //0广告、普通任务
        private int total_wait;//等待工作数
        private int is_pause;

        public int getTotal_wait() {
            return total_wait;
        }

        public void setTotal_wait(int total_wait) {
            this.total_wait = total_wait;
        }

        public int getIs_pause() {
            return is_pause;
        }

        public void setIs_pause(int is_pause) {
            this.is_pause = is_pause;
        }

        /**
         * contentListBean is null until setContentListBean is called, so callers must null-check
         * it before reading address or contact fields.
         */
        private ContentListBean contentListBean;
        private String id;

        private String orders_code;
        private String title;

        private String img;
        /**
         * orders_inquire_num, bounty_inquire_num and complaint_num are independent ints with
         * default 0; nothing here ties them to total_wait or to one another.
         */
        private int orders_inquire_num;

        private int bounty_inquire_num;

        private int complaint_num;

        public int getOrders_inquire_num() {
            return orders_inquire_num;
        }

        public void setOrders_inquire_num(int orders_inquire_num) {
            this.orders_inquire_num = orders_inquire_num;
        }

        public int getBounty_inquire_num() {
            return bounty_inquire_num;
        }

        public void setBounty_inquire_num(int bounty_inquire_num) {
            this.bounty_inquire_num = bounty_inquire_num;
        }

        public int getComplaint_num() {
            return complaint_num;
        }

        public void setComplaint_num(int complaint_num) {
            this.complaint_num = complaint_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getBounty_status() {
            return bounty_status;
        }

        public void setBounty_status(int bounty_status) {
            this.bounty_status = bounty_status;
        }

        /**
         * Returns Utils.price(ad_total_price) rather than the raw field. A value read here and
         * passed back to setAd_total_price therefore stores the converted text, and the next read
         * applies Utils.price to it again. A never-set price yields whatever Utils.price returns
         * for null.
         */
        public String getAd_total_price() {
            return Utils.price(ad_total_price);
        }

        public void setAd_total_price(String ad_total_price) {
            this.ad_total_price = ad_total_price;
        }

        /**
         * Applies the same Utils.price conversion as getAd_total_price, here to
         * bounty_total_price, with the same effect on read-then-write round trips.
         */
        public String getBounty_total_price() {
            return Utils.price(bounty_total_price);
        }

        public void setBounty_total_price(String bounty_total_price) {
            this.bounty_total_price = bounty_total_price;
        }

        public int getInfo_status() {
            return info_status;
        }

        public void setInfo_status(int info_status) {
            this.info_status = info_status;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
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

        public int getWitness() {
            return witness;
        }

        public void setWitness(int witness) {
            this.witness = witness;
        }

        public int getHad_witness() {
            return had_witness;
        }

        public void setHad_witness(int had_witness) {
            this.had_witness = had_witness;
        }

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        /**
         * total_price is also routed through Utils.price, while getCharge_price and
         * getTotal_wait_ordercharge return their fields unchanged, so not every price-related
         * getter reads the same way.
         */
        public String getTotal_price() {
            return Utils.price(total_price);
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getInfo_status_name() {
            return info_status_name;
        }

        public void setInfo_status_name(String info_status_name) {
            this.info_status_name = info_status_name;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getCharge_price() {
            return charge_price;
        }

        public void setCharge_price(String charge_price) {
            this.charge_price = charge_price;
        }

        /**
         * These price fields hold raw text exactly as set; only the getters of three of them apply
         * Utils.price.
         */
        private String bounty_total_price;
        private String ad_total_price;
        private String charge_price;
        private String total_price;
        private int witness;
        private int bounty_status;
        private int auth_type;

        /**
         * witness and had_witness are separate int fields with separate accessors; updating one
         * leaves the other unchanged.
         */
        private int had_witness;    //收藏数
        private int info_status;  //发布任务信息状态

        public String getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        /**
         * is_edit is a String, so the 0 in its note must be compared as text, for example
         * "0".equals(getIs_edit()).
         */
        private String is_edit;  //是否可编辑0 可编辑
        /**
         * 信息状态名称
         */
        private String info_status_name;
        private String ctime;
        private String start_time;

        public String getTotal_wait_ordercharge() {
            return total_wait_ordercharge;
        }

        public void setTotal_wait_ordercharge(String total_wait_ordercharge) {
            this.total_wait_ordercharge = total_wait_ordercharge;
        }

        /**
         * total_wait_ordercharge is a String while total_wait is an int; the two are not linked,
         * and this one is returned without Utils.price.
         */
        private String total_wait_ordercharge; //筹钱中
        private String end_time;

        /**
         * etime and end_time are distinct String fields with their own accessors; setting one
         * leaves the other null.
         */
        private String etime;//结束时间

        public ContentListBean getContentListBean() {
            return contentListBean;
        }

        public void setContentListBean(ContentListBean contentListBean) {
            this.contentListBean = contentListBean;
        }

        /**
         * 用户信息
         */

        public static class ContentListBean {
            /**
             * ContentListBean is a static nested class, so its instances exist without a
             * ListsDataBean and are attached only through setContentListBean. All eight of its
             * fields are plain strings that stay null until set.
             */
            private String buy_list;
            private String spec;
            private String province;
            private String city;
            private String district;
            private String address;
            private String contacts;
            /**
             * This phone belongs to ContentListBean and is separate from the phone field of
             * MyMissionDetailBean; nothing copies values between them.
             */
            private String phone;

            public String getBuy_list() {
                return buy_list;
            }

            public void setBuy_list(String buy_list) {
                this.buy_list = buy_list;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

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

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
