/*
 * Models one page of comments in two levels. Each top-level comment extends AbstractExpandableImpl
 * and offers its replies as sub items, so an expandable list adapter can show the replies under
 * their comment. A comment's replies come through son, which holds the full reply total as text
 * and the list of replies actually sent. A reply can point back to its comment through a transient
 * field that must be set locally after the reply is built. A reply can also quote the nickname and
 * text of what it answers.
 */
package com.quaviRo.bingo.entity;

import cn.dujc.core.adapter.entity.AbstractExpandableImpl;

import java.util.List;

/**
 * A page of comments (commectLists). Each comment carries its newest replies in son.
 */
public class EvaluateBean {
    /**
     * The comments of the page. Null when none were set, so check before iterating.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * A comment. Its replies are the sub items, so expandAll shows them under it.
     */
    public static class DataBeanX extends AbstractExpandableImpl {
        private String id;
        private String u_id;
        private String avatar;
        private String nickname;
        private String auth_type;
        private String province;
        private String city;
        private String content;
        private String time;
        /**
         * Held as text. Nothing here increments it; when a favor is toggled, the caller must
         * update it together with is_favor.
         */
        private String favor_num;
        /**
         * The flags here (is_favor, is_follow, is_me, is_publisher) are raw strings. No helper
         * turns them into booleans, so callers compare the text directly.
         */
        private String is_favor;
        private String is_follow;
        private String is_me;
        private String is_publisher;
        /**
         * Source of the sub items. When null, the comment has no children to expand.
         */
        private SonBean son;

        @Override
        public List<SonBean.DataBean> getSubItems() {
            // Guards against a missing son. With son null the result is null rather than an empty
            // list, and it is also null when son exists but its data was never set. When present,
            // the returned list is son's own list, so changes to it change son.
            return son == null ? null : son.getData();
        }

        @Override
        public int getLevel() {
            // Level 0 marks a comment as a top-level row. Replies do not extend the expandable
            // base and report no level of their own, so they sit under level 0 as plain children.
            return 0;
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

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFavor_num() {
            return favor_num;
        }

        public void setFavor_num(String favor_num) {
            this.favor_num = favor_num;
        }

        public String getIs_favor() {
            return is_favor;
        }

        public void setIs_favor(String is_favor) {
            this.is_favor = is_favor;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_me() {
            return is_me;
        }

        public void setIs_me(String is_me) {
            this.is_me = is_me;
        }

        public String getIs_publisher() {
            return is_publisher;
        }

        public void setIs_publisher(String is_publisher) {
            this.is_publisher = is_publisher;
        }

        /**
         * Returns the shared holder. Replacing its data list changes what getSubItems returns from
         * then on.
         */
        public SonBean getSon() {
            return son;
        }

        public void setSon(SonBean son) {
            this.son = son;
        }

        /**
         * The replies of a comment: the total count and the ones sent with it.
         */
        public static class SonBean {
            /**
             * Kept as text and counts all replies, while data holds only those sent. The number of
             * elements in data can therefore be smaller than this value.
             */
            private String total;
            /**
             * These replies are the comment's sub items. Their order in this list is the order
             * getSubItems hands to the adapter.
             */
            private List<DataBean> data;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * A reply.
             */
            public static class DataBean {
                private String id;
                private String parent_id;
                private String u_id;
                private String avatar;
                private String nickname;
                private String auth_type;
                private String province;
                private String city;
                /**
                 * Both time and ctime exist. Nothing in this class relates one to the other, so a
                 * caller must pick which one it reads.
                 */
                private String content;
                private String time;
                private String ctime;
                private String num;
                private String favor_num;
                private String is_favor;
                private String is_me;
                private String is_publisher;
                /**
                 * The comment this reply answers.
                 */
                private ReplyContentBean reply_content;
                /**
                 * Local link to the parent comment.
                 */
                private transient DataBeanX dataBeanX;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getU_id() {
                    return u_id;
                }

                public void setU_id(String u_id) {
                    this.u_id = u_id;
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

                public String getAuth_type() {
                    return auth_type;
                }

                public void setAuth_type(String auth_type) {
                    this.auth_type = auth_type;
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

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getFavor_num() {
                    return favor_num;
                }

                public void setFavor_num(String favor_num) {
                    this.favor_num = favor_num;
                }

                public String getIs_favor() {
                    return is_favor;
                }

                public void setIs_favor(String is_favor) {
                    this.is_favor = is_favor;
                }

                public String getIs_me() {
                    return is_me;
                }

                public void setIs_me(String is_me) {
                    this.is_me = is_me;
                }

                public String getIs_publisher() {
                    return is_publisher;
                }

                public void setIs_publisher(String is_publisher) {
                    this.is_publisher = is_publisher;
                }

                public ReplyContentBean getReply_content() {
                    return reply_content;
                }

                public void setReply_content(ReplyContentBean reply_content) {
                    this.reply_content = reply_content;
                }

                /**
                 * Returns null unless setDataBeanX was called on this instance first.
                 */
                public DataBeanX getDataBeanX() {
                    return dataBeanX;
                }

                public void setDataBeanX(DataBeanX dataBeanX) {
                    this.dataBeanX = dataBeanX;
                }

                /**
                 * Holds only a nickname and the text of the quoted comment, with no id, so it is
                 * enough for display but not for finding that comment.
                 */
                public static class ReplyContentBean {
                    private String nickname;
                    private String content;

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }
        }
    }
}
