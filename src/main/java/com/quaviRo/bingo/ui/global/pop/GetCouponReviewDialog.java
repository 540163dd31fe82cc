/*
 * Preview dialog shown before claiming a coupon. It displays the shop name, amount, minimum-spend
 * condition, usable time window and validity date from a CouponDetailBean. A claim-button click
 * goes to the listener given to the constructor. It extends the list dialog base but supplies no
 * adapter, so only the fixed views are used.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListDialog;

import com.quaviRo.bingo.entity.CouponDetailBean;
import com.quaviRo.bingo.util.DateUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览领取优惠券弹出窗
 */
public class GetCouponReviewDialog extends BaseListDialog {

    private final List<Object> mList = new ArrayList<>();
    /**
     * Caller's handler for the claim button. The dialog does not dismiss itself on that click.
     */
    private View.OnClickListener mOnClickListener;

    private Button mBtnClose;
    private TextView mTvValidityDate;
    private TextView mTvUsableTime;
    private Button mBtnGetTicket;
    private TextView mTvTicketMoney;
    private TextView mTvShopName;
    private TextView mTvFullReduction;

    public GetCouponReviewDialog(Context context, View.OnClickListener listener) {
        super(context);
        mOnClickListener = listener;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_get_coupon_review;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Returns null because the dialog has no list content.
        return null;
    }

    @Override
    public void initBasic(Bundle bundle) {
        // Views are looked up by id in the dialog layout before any listeners are attached.
        mBtnClose = findViewById(R.id.btn_close);
        mTvValidityDate = findViewById(R.id.tv_validity_date);
        mTvUsableTime = findViewById(R.id.tv_usable_time);
        mTvTicketMoney = findViewById(R.id.tv_ticket_money);
        mTvShopName = findViewById(R.id.tv_ticket_shop_name);
        mTvFullReduction = findViewById(R.id.tv_full_reduction);
        mBtnGetTicket = findViewById(R.id.btn_get_ticket);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        // The constructor's listener is attached as given. If it was null, tapping the button runs
        // no action.
        mBtnGetTicket.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void loadMore() {

    }

    public void show(CouponDetailBean bean) {
        // Shows first, then fills the views with the coupon's data.
        show();
        updateUI(bean);
    }

    private void updateUI(CouponDetailBean bean) {
        mTvShopName.setText(bean.getBusiness_name());
        mTvTicketMoney.setText(bean.getPrice());
        // Fills the text templates. A condition of "50" gives "满50元可用", and times "09:00" and
        // "18:00" give "使用时段 09:00-18:00".
        mTvFullReduction.setText(String.format("满%s元可用", bean.getConditon()));
        mTvUsableTime.setText(String.format("使用时段 %s-%s", bean.getUse_start_setion(), bean.getUse_end_setion()));
        // The validity line shows whatever DateUtils.getNextDate returns for the coupon's start
        // time.
        mTvValidityDate.setText(String.format("有效期 %s 当天", DateUtils.getNextDate(bean.getStart_time())));
    }
}
