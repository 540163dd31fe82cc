/*
 * Holds a share ranking: a flag for whether the chart is on, a total, the current user's own row,
 * a list of other rows, and bounty and share fields. Every getter returns the stored value
 * unchanged with no empty-string defaults, so callers must handle null themselves. The two nested
 * row classes carry largely the same fields, all as Strings. SelfDataBean adds a wechat_headimgurl
 * field that ListdataBean lacks, so code that shows either row must not assume that field on list
 * rows.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class ShareTopBean {
    /**
     * 0 未开启 1 开启
     */
    private int is_share_chart;
    /**
     * The total is kept as a String with no default, so an absent value reads null rather than
     * "0".
     */
    private String total;
    /**
     * Stored apart from listdata and typed differently, so it cannot be placed in that list
     * without conversion.
     */
    private SelfDataBean selfdata;
    /**
     * Null until set, so callers that iterate it need a null check; an empty list and a missing
     * one behave differently.
     */
    private List<ListdataBean> listdata;

    //红包
    private String bounty_status;   //	bounty_status	1	整数	0（悬赏登记中）/1为幸运红签展示中天/2活动结束展示冠登第二证侨联
    /**
     * The share title and the code below are read back unchanged, and neither getter substitutes a
     * default.
     */
    private String share_title;      //	share_title	幸运红签标题
    private String share_code;

    /**
     * The int flag reads 0, which the field comment calls off, whenever the value was never set. A
     * missing value and an explicit off therefore look the same.
     */
    public int getIs_share_chart() {
        return is_share_chart;
    }

    public void setIs_share_chart(int is_share_chart) {
        this.is_share_chart = is_share_chart;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Bounty status codes are Strings, so compare them with equals against "0", "1" or "2". An
     * unset value is null and matches none of them.
     */
    public String getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(String bounty_status) {
        this.bounty_status = bounty_status;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public SelfDataBean getSelfdata() {
        return selfdata;
    }

    public void setSelfdata(SelfDataBean selfdata) {
        this.selfdata = selfdata;
    }

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public void setListdata(List<ListdataBean> listdata) {
        this.listdata = listdata;
    }

    /**
     * Static nested class for the current user's own entry. Its fields are all Strings, including
     * the numeric totals, so any sorting or summing has to parse them first.
     */
    public static class SelfDataBean {
        /**
         * auth_type : 3
         * company_name : wwew
         * realname : 123
         * avatar : 12
         * personal_title : 启停
         */
        
        private String auth_type;
        private String company_name;
        private String realname;
        private String avatar;
        private String personal_title;
        private String id;
        private String nickname;
        private String total_num;
        /**
         * The money total is kept as text and never formatted here, so a null or empty value
         * reaches the view unchanged.
         */
        private String total_price;
        /**
         * Present only in this row class; ListdataBean has no such field.
         */
        private String wechat_headimgurl;
        private String total_read_num;
        /**
         * 打赏人数
         */
        private String pep_num;
        
        public String getPep_num() {
            return pep_num;
        }
        
        public void setPep_num(String pep_num) {
            this.pep_num = pep_num;
        }
        
        public String getTotal_read_num() {
            return total_read_num;
        }
        
        public void setTotal_read_num(String total_read_num) {
            this.total_read_num = total_read_num;
        }
        
        public String getWechat_headimgurl() {
            return wechat_headimgurl;
        }
        
        public void setWechat_headimgurl(String wechat_headimgurl) {
            this.wechat_headimgurl = wechat_headimgurl;
        }
        
        public String getTotal_price() {
            return total_price;
        }
        
        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
        
        public String getNickname() {
            return nickname;
        }
        
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        
        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public String getAuth_type() {
            return auth_type;
        }
        
        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }
        
        public String getCompany_name() {
            return company_name;
        }
        
        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
        
        public String getRealname() {
            return realname;
        }
        
        public void setRealname(String realname) {
            this.realname = realname;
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
    }

    /**
     * Static nested class for one entry in listdata. It mirrors SelfDataBean's fields except
     * wechat_headimgurl, so code copying values between the two row classes has to skip that
     * field.
     */
    public static class ListdataBean {
        /**
         * id : 34040
         * auth_type : 2
         */
        
        private String auth_type;
        private String company_name;
        private String realname;
        private String avatar;
        private String id;
        private String nickname;
        private String total_num;
        /**
         * total_price and total_num are Strings. A value like "10.00" must be parsed before rows
         * are compared, since string order puts "9.00" after "10.00".
         */
        private String total_price;
        private String total_read_num;
        /**
         * 打赏人数
         */
        private String pep_num;
        
        private String personal_title;
        
        
        public String getPep_num() {
            return pep_num;
        }
        
        public void setPep_num(String pep_num) {
            this.pep_num = pep_num;
        }
        
        public String getTotal_read_num() {
            return total_read_num;
        }
        
        public void setTotal_read_num(String total_read_num) {
            this.total_read_num = total_read_num;
        }
        
        public String getTotal_price() {
            return total_price;
        }
        
        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
        
        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
        
        public String getNickname() {
            return nickname;
        }
        
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        
        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public String getAuth_type() {
            return auth_type;
        }
        
        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }
        
        public String getCompany_name() {
            return company_name;
        }
        
        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
        
        public String getRealname() {
            return realname;
        }
        
        public void setRealname(String realname) {
            this.realname = realname;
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
    }
}
