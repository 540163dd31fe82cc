/*
 * Dialog explaining why a coupon could not be claimed. It shows the server message, the next date
 * a claim is possible and a record count, and lists the related coupons with MyGetTicketAdapter2.
 * The data arrives as a loosely typed map, and its recordDate entry is turned back into JSON and
 * parsed into TicketBean objects.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListDialog;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.entity.TicketBean;
import com.quaviRo.bingo.view.myticket.MyGetTicketAdapter2;
import com.google.gson.reflect.TypeToken;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 领取优惠券失败提示框
 */
public class GetCouponErrorDialog extends BaseListDialog {

    /**
     * Backing list shared with the adapter. updateUI replaces its contents.
     */
    private final List<Object> mList = new ArrayList<>();

    private TextView mTvTitle;
    private Button mBtnClose;
    private TextView mTvReason;
    private TextView mTvNextDate;
    private TextView mTvOutDate;

    public GetCouponErrorDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_get_coupon_error;
    }

    @Override
    public void initBasic(Bundle bundle) {
        // The base setup runs first. Then the close button and the text views are looked up in the
        // dialog layout.
        super.initBasic(bundle);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnClose = findViewById(R.id.btn_close);
        mTvReason = findViewById(R.id.tv_reason);
        mTvNextDate = findViewById(R.id.tv_next_date);
        mTvOutDate = findViewById(R.id.tv_out_date);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        BaseQuickAdapter adapter = new MyGetTicketAdapter2(mList);
        // Paging and pull-to-refresh are off because the list is filled in one go from the map
        // passed to show.
        adapter.setEnableLoadMore(false);
        // 关闭刷新控件
        refreshEnable(false);
        return adapter;
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Left empty because refresh and load-more are disabled in initAdapter, and the list is only
     * filled by updateUI.
     */
    @Override
    public void reload() {

    }

    @Override
    public void loadMore() {

    }

    public void show(Map<String, Object> map) {
        // The dialog is shown before updateUI, which writes into the views looked up in initBasic.
        show();
        updateUI(map);
    }

    private void updateUI(Map<String, Object> map) {
        mTvReason.setText(String.valueOf(map.get("msg")));
        mTvNextDate.setText(getContext().getString(R.string.get_coupon_error_next_viable, String.valueOf(map.get("date"))));
        // Gson reads numbers in a generic map as doubles, so a count of 3 arrives as 3.0. Removing
        // ".0" prints "3".
        mTvOutDate.setText(getContext().getString(R.string.get_coupon_error_out_date_coupon, String.valueOf(map.get("recordNum")).replace(".0", "")));

        // Writing the nested value back out as JSON and reading it with a TypeToken turns the
        // generic maps into TicketBean instances. If the result is null, the list is simply
        // cleared.
        List<TicketBean> list = GsonUtil.fromJson(GsonUtil.toJsonString(map.get("recordDate")), new TypeToken<List<TicketBean>>() {
        }.getType());

        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }

        // 更新数据
        notifyDataSetChanged(true, true);
    }
}
