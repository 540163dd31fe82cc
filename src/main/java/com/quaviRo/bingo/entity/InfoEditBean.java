/*
 * Holds one information record for editing as a plain mutable bean. Each field is private and read
 * or written only through its own getter and setter, with no validation and no state derived from
 * other fields. Most values, including counts, coordinates, flags and times, are kept as strings;
 * only is_random, info_type and is_ad are ints. Nested beans carry ad placement data
 * (ReleaseAdBean, whose region list nests province, city and district levels) and attachment lists
 * typed with InfoPayBean's image and file classes. Under Gson's default naming, each top-level
 * JSON key is the field name exactly as written, while the region tree renames its keys with
 * @SerializedName.
 */
package com.quaviRo.bingo.entity;

import com.quaviRo.bingo.util.Utils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The only getters that do more than return their field are the three price getters, which pass
 * the stored text through Utils.price, so their results can differ from what was passed to the
 * matching setter.
 */
public class InfoEditBean {

    /**
     * Identifiers such as id, u_id and c_id are strings here, so compare them with equals rather
     * than ==, and note that ReleaseAdBean keeps its own id as an int.
     */
    private String id;
    private String u_id;
    private String auth_type;
    private String orders_code;
    private String province;
    private String city;
    private String district;
    private String c_id;
    private String title;
    private String content;
    private String img;
    private String ad_status;
    private String ad_hot_hit;
    /**
     * Both ad price fields hold the raw text given to their setters; only their getters apply
     * Utils.price.
     */
    private String ad_unit_price;
    private String ad_total_price;
    /**
     * The capital B is part of the name, so with default naming the JSON key must be "ad_Balance"
     * exactly; a lowercase "ad_balance" key would leave this null.
     */
    private String ad_Balance;
    private String bounty_status;
    private String bounty_unit;
    private String bounty_num;
    /**
     * Stored raw like the ad prices; getBounty_total_price formats it on the way out, while the
     * bounty unit, count and balance are returned untouched.
     */
    private String bounty_total_price;
    private String bounty_Balance;
    private String latitude;
    private String longitude;
    private String info_status;
    private String check_status;
    private String check_remark;
    private String start_time;
    private String end_time;
    private String last_top_time;
    private String cancel_time;
    private String witness;
    private String had_witness;
    private String urge_num;
    private String collect_num;
    private String forward_num;
    /**
     * The field name is used as it stands, so a key spelled any other way is not bound to it.
     */
    private String complaString_num;
    private String hit_num;
    private String is_del;
    private String c_name;
    /**
     * Capitalised field, so the JSON key is "Domain"; the setter's lowercase parameter lets it
     * assign without this.
     */
    private String Domain;
    /**
     * A primitive int, so a record that never sets it reads as 0, not null; callers cannot tell
     * "absent" from an explicit 0.
     */
    private int is_random;
    private String ctime;
    private String info_source;
    /**
     * Null until set or filled from a release_ad object; check it before reaching into ad title,
     * link or region data.
     */
    private ReleaseAdBean release_ad;
    /**
     * Despite its name, this holds a single ContentListBean object, not a List, so a JSON array
     * under this key would not fit this field.
     */
    private ContentListBean content_list;
    private String num;
    private String price;
    private String charge_content;
    private String file_type;
    private String file_password;
    private String file_url;
    private String contact_phone;
    private String wechat_qrcode;
    private String contact_period;
    private String collect_user;
    /**
     * Like is_random, these ints default to 0 when absent, so 0 must not be taken as a real type
     * or flag value without knowing the record set it.
     */
    private int info_type;
    private int is_ad;
    /**
     * Element types are borrowed from InfoPayBean, so lists from that bean can be assigned here
     * directly without conversion.
     */
    private List<InfoPayBean.ImgArrBean> img_arr;
    private List<InfoPayBean.FileArrBean> file_arr;

    /**
     * A third image field besides img and img_arr; nothing in this class keeps the three in step,
     * so code that edits one must update the others itself.
     */
    private List<String> img_path;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public List<InfoPayBean.ImgArrBean> getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(List<InfoPayBean.ImgArrBean> img_arr) {
        this.img_arr = img_arr;
    }

    public List<InfoPayBean.FileArrBean> getFile_arr() {
        return file_arr;
    }

    public void setFile_arr(List<InfoPayBean.FileArrBean> file_arr) {
        this.file_arr = file_arr;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCharge_content() {
        return charge_content;
    }

    public void setCharge_content(String charge_content) {
        this.charge_content = charge_content;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getContact_period() {
        return contact_period;
    }

    public void setContact_period(String contact_period) {
        this.contact_period = contact_period;
    }

    public String getCollect_user() {
        return collect_user;
    }

    public void setCollect_user(String collect_user) {
        this.collect_user = collect_user;
    }

    public String getInfo_source() {
        return info_source;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public int getInfo_type() {
        return info_type;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public ReleaseAdBean getRelease_ad() {
        return release_ad;
    }

    public void setRelease_ad(ReleaseAdBean release_ad) {
        this.release_ad = release_ad;
    }

    public ContentListBean getContent_list() {
        return content_list;
    }

    public void setContent_list(ContentListBean content_list) {
        this.content_list = content_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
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

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAd_status() {
        return ad_status;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }


    public int getIs_random() {
        return is_random;
    }

    public void setIs_random(int is_random) {
        this.is_random = is_random;
    }

    public String getAd_hot_hit() {
        return ad_hot_hit;
    }

    public void setAd_hot_hit(String ad_hot_hit) {
        this.ad_hot_hit = ad_hot_hit;
    }

    /**
     * Returns Utils.price applied to the stored text rather than the text itself, so a get
     * followed by a set can change what is stored; read this value for display, not for writing
     * back.
     */
    public String getAd_unit_price() {
        return Utils.price(ad_unit_price);
    }

    public void setAd_unit_price(String ad_unit_price) {
        this.ad_unit_price = ad_unit_price;
    }

    /**
     * Same as getAd_unit_price: the total is passed through Utils.price on each call and is never
     * cached.
     */
    public String getAd_total_price() {
        return Utils.price(ad_total_price);
    }

    public void setAd_total_price(String ad_total_price) {
        this.ad_total_price = ad_total_price;
    }

    /**
     * Unlike the price getters, the balance is returned exactly as stored, without Utils.price.
     */
    public String getAd_Balance() {
        return ad_Balance;
    }

    public void setAd_Balance(String ad_Balance) {
        this.ad_Balance = ad_Balance;
    }

    public String getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(String bounty_status) {
        this.bounty_status = bounty_status;
    }

    public String getBounty_unit() {
        return bounty_unit;
    }

    public void setBounty_unit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    public String getBounty_num() {
        return bounty_num;
    }

    public void setBounty_num(String bounty_num) {
        this.bounty_num = bounty_num;
    }

    /**
     * The only bounty getter that formats its value; bounty_unit, bounty_num and bounty_Balance
     * come back raw.
     */
    public String getBounty_total_price() {
        return Utils.price(bounty_total_price);
    }

    public void setBounty_total_price(String bounty_total_price) {
        this.bounty_total_price = bounty_total_price;
    }

    public String getBounty_Balance() {
        return bounty_Balance;
    }

    public void setBounty_Balance(String bounty_Balance) {
        this.bounty_Balance = bounty_Balance;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getInfo_status() {
        return info_status;
    }

    public void setInfo_status(String info_status) {
        this.info_status = info_status;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    /**
     * These accessors appear before the check_time field they use, which Java allows because
     * fields are visible across the whole class body.
     */
    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    /**
     * Declared apart from the other fields but still an ordinary instance field; a null here means
     * no check time was set.
     */
    private String check_time;

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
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

    public String getLast_top_time() {
        return last_top_time;
    }

    public void setLast_top_time(String last_top_time) {
        this.last_top_time = last_top_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getWitness() {
        return witness;
    }

    public void setWitness(String witness) {
        this.witness = witness;
    }

    public String getHad_witness() {
        return had_witness;
    }

    public void setHad_witness(String had_witness) {
        this.had_witness = had_witness;
    }

    public String getUrge_num() {
        return urge_num;
    }

    public void setUrge_num(String urge_num) {
        this.urge_num = urge_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getComplaString_num() {
        return complaString_num;
    }

    public void setComplaString_num(String complaString_num) {
        this.complaString_num = complaString_num;
    }

    public String getHit_num() {
        return hit_num;
    }

    public void setHit_num(String hit_num) {
        this.hit_num = hit_num;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    /**
     * Returns the live list, not a copy, so changes through the result change this bean.
     */
    public List<String> getImg_path() {
        return img_path;
    }

    public void setImg_path(List<String> img_path) {
        this.img_path = img_path;
    }

    /**
     * Ad placement settings for the record, reached through release_ad; its id and ri_id are ints,
     * unlike the string ids of the outer bean.
     */
    public static class ReleaseAdBean {

        private int id;
        private int ri_id;
        private String title;
        private String store_link;
        private String img;
        private int is_object;
        private String sex;
        private String age_label;
        /**
         * ad_hit and ad_hit_num are ints and read as 0 when never set.
         */
        private int ad_hit;
        private int ad_hit_num;
        /**
         * Starts null, unlike imgArr, so callers must create a list before adding regions to a
         * fresh instance.
         */
        private List<RegionBean> region;
        /**
         * Starts as an empty list, so getImgArr on a new instance returns an empty list, not null,
         * and callers can add to it directly.
         */
        private List<String> imgArr =new ArrayList<>();

        public List<String> getImgArr() {
            return imgArr;
        }

        /**
         * Replaces the whole list; passing null undoes the empty-list default and later getImgArr
         * calls return null.
         */
        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRi_id() {
            return ri_id;
        }

        public void setRi_id(int ri_id) {
            this.ri_id = ri_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStore_link() {
            return store_link;
        }

        public void setStore_link(String store_link) {
            this.store_link = store_link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_object() {
            return is_object;
        }

        public void setIs_object(int is_object) {
            this.is_object = is_object;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge_label() {
            return age_label;
        }

        public void setAge_label(String age_label) {
            this.age_label = age_label;
        }

        public int getAd_hit() {
            return ad_hit;
        }

        public void setAd_hit(int ad_hit) {
            this.ad_hit = ad_hit;
        }

        public int getAd_hit_num() {
            return ad_hit_num;
        }

        public void setAd_hit_num(int ad_hit_num) {
            this.ad_hit_num = ad_hit_num;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public static class RegionBean {

            /**
             * Bound to the key "province", not "provinceName"; renaming the field keeps the
             * mapping, but changing the annotation breaks it.
             */
            @SerializedName("province")
            private String provinceName;
            /**
             * Bound to "city_list"; the accessors are named getMCityList and setMCityList after
             * the field, not after the key.
             */
            @SerializedName("city_list")
            private List<MCityListBean> mCityList;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public List<MCityListBean> getMCityList() {
                return mCityList;
            }

            public void setMCityList(List<MCityListBean> mCityList) {
                this.mCityList = mCityList;
            }

            /**
             * Second level of the region tree: one city and the districts under it, in the order
             * the list holds them.
             */
            public static class MCityListBean {

                @SerializedName("city")
                private String cityName;
                /**
                 * Bound to "district_list"; null if the city entry has no such key, so check it
                 * before iterating.
                 */
                @SerializedName("district_list")
                private List<MDistractListBean> mDistractList;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public List<MDistractListBean> getMDistractList() {
                    return mDistractList;
                }

                public void setMDistractList(List<MDistractListBean> mDistractList) {
                    this.mDistractList = mDistractList;
                }

                /**
                 * Leaf of the region tree, holding only a district name read from the "district"
                 * key.
                 */
                public static class MDistractListBean {

                    @SerializedName("district")
                    private String distractName;

                    public String getDistractName() {
                        return distractName;
                    }

                    public void setDistractName(String distractName) {
                        this.distractName = distractName;
                    }
                }
            }
        }
    }
}
