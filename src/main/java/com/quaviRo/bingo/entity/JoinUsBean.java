/*
 * Holds the applications received through a "join us" post: a total as text and the list of
 * applicants. Each applicant carries contact details, a message and a flag string. isFlag,
 * isEffective and getFlagStr turn that string into a state and a display label.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * The people who applied through a "join us" post.
 */
public class JoinUsBean {
    /**
     * Text, so it may differ from the number of items in listdata and is null when missing.
     */
    private String total;
    private List<JoinUsItem> listdata;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<JoinUsItem> getListdata() {
        return listdata;
    }

    public void setListdata(List<JoinUsItem> listdata) {
        this.listdata = listdata;
    }

    public static class JoinUsItem {
        private String id;
        private String avatar;
        private String nickname;
        /**
         * An int here, while the other beans keep auth_type as a String. It reads 0 when unset.
         */
        private int auth_type;
        private String ctime;
        private String name;
        private String phone;
        /**
         * The applicant's message.
         */
        private String leave;
        /**
         * "0" not contacted yet, "1" marked effective, "2" marked not effective.
         */
        private String flag;

        /**
         * True once the item has been marked, either way.
         */
        public boolean isFlag() {
            // The constant-first equals is null-safe, so a null flag gives false. For example, "2"
            // gives true and "0" gives false.
            return "1".equals(flag) || "2".equals(flag);
        }

        /**
         * Only "1" counts. A null flag gives false.
         */
        public boolean isEffective() {
            return "1".equals(flag);
        }

        public String getFlagStr() {
            // isEffective is checked first. Flag "1" gives the first label, "2" fails that test
            // but passes isFlag and gives the second, and "0", null or any other value gives the
            // third.
            return isEffective() ? "有效" : isFlag() ? "无效" : "未联系";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLeave() {
            return leave;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
