/*
 * Renders each arbitration record as a row with avatar, nickname, verification icon, price and
 * start time. The status chooses between two layouts: statuses 1 and 2 show a handle-result
 * action, and statuses 3 to 5 show a status label, a preview action and an end time. Taps on those
 * two action views are reported through the base adapter's child-click mechanism, so the host
 * handles them.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ArbitrationBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class ArbitrationListAdapter extends BaseAdapter<ArbitrationBean.DataBean> {
    public ArbitrationListAdapter(List<ArbitrationBean.DataBean> data) {
        super(data);
        mLayoutResId = R.layout.item_arbitration;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArbitrationBean.DataBean item) {
        QMUIRadiusImageView iv_head_image = helper.getView(R.id.iv_head_image);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView iv_is_verified = helper.getView(R.id.iv_is_verified);
        TextView tv_arbitration_time = helper.getView(R.id.tv_arbitration_time);
        TextView tv_arbitration_price = helper.getView(R.id.tv_arbitration_price);
        TextView tv_deal_result = helper.getView(R.id.tv_deal_result);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_arbitration_finish_time = helper.getView(R.id.tv_arbitration_finish_time);
        TextView tv_preview = helper.getView(R.id.tv_preview);
        // Registering these two views here sends their taps through the adapter's child click
        // listener instead of handling them in this class.
        helper.addOnClickListener(R.id.tv_deal_result);
        helper.addOnClickListener(R.id.tv_preview);
        ImageHelper.loadAvatar(iv_head_image, item.getAvatar());
        tv_user_name.setText(item.getNickname());
        // The price gets a yuan sign in front, so a price of 25 shows as "￥25".
        tv_arbitration_price.setText("￥" + item.getPrice());


        // A status outside 1 to 5 matches neither branch, so the four views keep whatever
        // visibility the row had from its last bind.
        if (item.getStatus() == 1 || item.getStatus() == 2) {//处理结果  编辑
            tv_deal_result.setVisibility(View.VISIBLE);
            tv_preview.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_arbitration_finish_time.setVisibility(View.GONE);
            tv_arbitration_time.setText(item.getCtime());
        } else if (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) {//已完成  查看
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(item.getStatus_name());
            tv_preview.setVisibility(View.VISIBLE);
            tv_deal_result.setVisibility(View.GONE);
            tv_arbitration_finish_time.setVisibility(View.VISIBLE);
            tv_arbitration_finish_time.setText("结束时间:" + item.getEtime());
        }

        // This runs for every status and replaces the plain ctime set in the first branch with a
        // labelled form, "发起时间:" followed by ctime.
        tv_arbitration_time.setText("发起时间:" + item.getCtime());

        // auth_type is an int here. Values outside 1–3 clear the icon.
        if (1 == item.getAuth_type()) {
            iv_is_verified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if (2 == item.getAuth_type()) {
            iv_is_verified.setImageResource(R.mipmap.icon_personal_verified);
        } else if (3 == item.getAuth_type()) {
            iv_is_verified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            iv_is_verified.setImageDrawable(null);
        }
    }
}
