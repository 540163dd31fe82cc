/*
 * Expandable parent node for one red-packet order in a BaseRecyclerViewAdapterHelper node tree,
 * with a footer. getChildNode copies list_data into a fresh List<BaseNode> on every call, so its
 * children are the RedRecordChild rows. getFooterNode attaches a RedRecordFooter that points back
 * at this node. Every node starts collapsed. The remaining fields are order data: prices, times
 * and counts as strings, and an OwerContentBean holding the packet settings.
 */
package com.quaviRo.bingo.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.ArrayList;
import java.util.List;

public class RedRecordParent extends BaseExpandNode implements NodeFooterImp {

    /**
     * Overwritten on every getChildNode call, so a list passed to setChildList lasts only until
     * the next call and is never returned by it.
     */
    private List<BaseNode> childList;

    public RedRecordParent() {
        // Starts collapsed, so the child rows stay hidden until the node is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Rebuilds from list_data on each call instead of returning a stored list, so a later
        // setList_data shows up on the next call. Edits to the returned copy do not reach
        // list_data.
        childList = getChildren();
        return childList;
    }

    @Override
    public BaseNode getFooterNode() {
        // Builds a new footer on each call, so two calls return different objects that share the
        // same parent reference.
        return new RedRecordFooter(this);
    }

    private String red_orders_code;
    private String pay_time;
    private String orders_price; // 订单总金额
    private String complete_time; // 红包全部被领取完的时间
    /**
     * Carries the packet settings shown in the nested OwerContentBean below; it is null until set.
     */
    private OwerContentBean ower_content; // 红包资料
    private List<RedRecordChild> list_data; // 所有领取记录列表
    /**
     * sent_price, sent_num and remain_num are text, so a check such as remain_num reaching zero
     * needs parsing first.
     */
    private String sent_price;
    private String sent_num;
    private String remain_num; // 剩余红包数量
    private String rtype;
    private String info_text;

    public void setRed_orders_code(String red_orders_code) {
        this.red_orders_code = red_orders_code;
    }

    public String getRed_orders_code() {
        return red_orders_code;
    }

    /**
     * Holds the packet settings as strings with no checks or conversion. For example, quatity and
     * cfg_max must be parsed before they are compared as numbers.
     */
    public static class OwerContentBean {

        private String release_orders_code;
        private String ri_id;
        private String amount_type;
        private String amount_each;
        private String quatity;
        private String bless;
        private String cfg_expire;
        private String cfg_max;

        public String getRelease_orders_code() {
            return release_orders_code;
        }

        public void setRelease_orders_code(String release_orders_code) {
            this.release_orders_code = release_orders_code;
        }

        public String getRi_id() {
            return ri_id;
        }

        public void setRi_id(String ri_id) {
            this.ri_id = ri_id;
        }

        public String getAmount_type() {
            return amount_type;
        }

        public void setAmount_type(String amount_type) {
            this.amount_type = amount_type;
        }

        public String getAmount_each() {
            return amount_each;
        }

        public void setAmount_each(String amount_each) {
            this.amount_each = amount_each;
        }

        public String getQuatity() {
            return quatity;
        }

        public void setQuatity(String quatity) {
            this.quatity = quatity;
        }

        public String getBless() {
            return bless;
        }

        public void setBless(String bless) {
            this.bless = bless;
        }

        public String getCfg_expire() {
            return cfg_expire;
        }

        public void setCfg_expire(String cfg_expire) {
            this.cfg_expire = cfg_expire;
        }

        public String getCfg_max() {
            return cfg_max;
        }

        public void setCfg_max(String cfg_max) {
            this.cfg_max = cfg_max;
        }
    }


    public void setChildList(List<BaseNode> childList) {
        this.childList = childList;
    }

    /**
     * A List<RedRecordChild> cannot be returned as a List<BaseNode> because Java generics are
     * invariant, so copying into a new ArrayList gives the needed type. The copy is shallow: three
     * rows in list_data become a new list holding the same three RedRecordChild objects.
     */
    private List<BaseNode> getChildren() {
        // A null list_data gives null, meaning no children, while an empty list gives an empty
        // copy; the two cases are kept apart.
        if (list_data == null) {
            return null;
        }

        return new ArrayList<>(list_data);
    }

    public List<RedRecordChild> getList_data() {
        return list_data;
    }

    /**
     * The new list takes effect on the next getChildNode call; a list that getChildNode returned
     * earlier keeps its old entries.
     */
    public void setList_data(List<RedRecordChild> list_data) {
        this.list_data = list_data;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrders_price() {
        return orders_price;
    }

    public void setOrders_price(String orders_price) {
        this.orders_price = orders_price;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public OwerContentBean getOwer_content() {
        return ower_content;
    }

    public void setOwer_content(OwerContentBean ower_content) {
        this.ower_content = ower_content;
    }

    public String getSent_price() {
        return sent_price;
    }

    public void setSent_price(String sent_price) {
        this.sent_price = sent_price;
    }

    public String getSent_num() {
        return sent_num;
    }

    public void setSent_num(String sent_num) {
        this.sent_num = sent_num;
    }

    public String getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }
}
