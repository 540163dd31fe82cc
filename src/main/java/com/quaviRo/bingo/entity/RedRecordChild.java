/*
 * Represents one leaf row in a red-packet record tree built on the BaseRecyclerViewAdapterHelper
 * node API. It holds the claimer's avatar, nickname and auth type, plus the amount, time and count
 * strings. RedRecordParent turns its list of these objects into its child nodes.
 */
package com.quaviRo.bingo.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RedRecordChild extends BaseNode {

    private String avatar;
    private String nickname;
    /**
     * Unlike in OtherUserBean, auth_type is an int here and reads as 0 when it was never set.
     */
    private int auth_type;


    /**
     * Amounts and counts are strings here, so they must be parsed before any sum over the rows.
     */
    private String red_price; //领取红包的金额
    private String rtime; // 领取红包的时间
    private String total_num; //领取红包的个数
    private String pep_num; // 领取红包的人数
    /**
     * Another count held as text; it is not included in any derived value in this class.
     */
    private String total_read_num;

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

    public String getRed_price() {
        return red_price;
    }

    public void setRed_price(String red_price) {
        this.red_price = red_price;
    }

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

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

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null so this node reports no children and stays a leaf under its
        // RedRecordParent.
        return null;
    }
}
