/*
 * Acts as a level-1 parent item for AbstractExpandableImpl, grouping a business's TicketBean
 * children held in voucher_record. A transient local selection flag is skipped by Java
 * serialization and reads false after deserialization.
 */
package com.quaviRo.bingo.entity;

import cn.dujc.core.adapter.entity.AbstractExpandableImpl;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MyTicketGroupEntity extends AbstractExpandableImpl implements Serializable {
    private static final long serialVersionUID = 2859228923941567202L;

    //是否本地选中
    private transient boolean mLocalSelected;

    private String bu_id;
    /**
     * 商家名称
     */
    private String business_name;

    private List<TicketBean> voucher_record;

    public boolean isLocalSelected() {
        return mLocalSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        mLocalSelected = localSelected;
    }

    public String getBu_id() {
        return bu_id;
    }

    public void setBu_id(String bu_id) {
        this.bu_id = bu_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public List<TicketBean> getVoucher_record() {
        return voucher_record;
    }

    public void setVoucher_record(List<TicketBean> voucher_record) {
        this.voucher_record = voucher_record;
    }

    @Override
    public List getSubItems() {
        // Never returns null, so callers can iterate without checks. A non-null list is returned
        // live, so changes through it alter voucher_record.
        return voucher_record == null ? Collections.<TicketBean>emptyList() : voucher_record;
    }

    /**
     * 设置子项是否可选；传 null 时将每个子项的可选状态取反
     */
    public void changeChildrenSelectable(Boolean selectable) {
        if (voucher_record == null) return;
        for (TicketBean ticketBean : voucher_record) {
            // A null argument flips each child's flag, so true becomes false and false becomes
            // true. A non-null argument sets every child to that value.
            ticketBean.setLocalSelectable(selectable == null ? !ticketBean.isLocalSelectable() : selectable);
        }
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
