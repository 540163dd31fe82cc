/*
 * Binds reward-money request entries to rows showing avatar, name, amount, countdown, verification
 * badge and request state. An integer status chooses the layout: status 1 shows the refuse/grant
 * buttons with the bare request time, and other statuses show a status label and a labelled time
 * instead. Taps on the two buttons are registered as child clicks for the owning screen to handle.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.RewardMoneyRequestBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 打赏
 */
public class RewardMoneyRequestAdapter extends BaseAdapter<RewardMoneyRequestBean.DataBean> {
    private CommonDialog commonDialog;

    /**
     * Row layout comes from mLayoutResId rather than being passed in.
     */
    public RewardMoneyRequestAdapter(List<RewardMoneyRequestBean.DataBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_reward_money_request;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardMoneyRequestBean.DataBean bean) {
        QMUIRadiusImageView avatar = helper.getView(R.id.iv_head_image);
        TextView name = helper.getView(R.id.tv_user_name);
        ImageView isAuth = helper.getView(R.id.iv_is_verified);
        TextView reqTime = helper.getView(R.id.tv_rquest_reward_money_time);
        TextView leftTimeToRefuse = helper.getView(R.id.tv_left_time_to_refuse);
        TextView rewardMoney = helper.getView(R.id.tv_reward_money);
        LinearLayout linearOpera = helper.getView(R.id.linear_opera);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_grant = helper.getView(R.id.tv_response_reward_money_time);

        // Registered on every bind, so child clicks report this row's position.
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_grant);
        ImageHelper.loadAvatar(avatar, bean.getAvatar());
        rewardMoney.setText("￥" + bean.getPrice());
        name.setText(bean.getNickname());

        // Status is an int here, unlike the string status in ReceiveOrderRequestAdapter.
        if (bean.getStatus() == 1) {
            linearOpera.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            tv_grant.setVisibility(View.GONE);
            reqTime.setText(bean.getCtime());
        } else {
            tv_grant.setVisibility(View.VISIBLE);
            reqTime.setText("请求时间:" + bean.getCtime());
            // Status 2 labels rtime as the grant time, 3 as the refusal time and 4 as the cancel
            // time. Other codes clear the text.
            if (bean.getStatus() == 2) {
                tv_grant.setText("发放时间:" + bean.getRtime());
            } else if (bean.getStatus() == 3) {
                tv_grant.setText("拒绝时间:" + bean.getRtime());
            } else if (bean.getStatus() == 4) {
                tv_grant.setText("取消时间:" + bean.getRtime());
            } else {
                tv_grant.setText("");
            }
            linearOpera.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(bean.getStatus_name());
        }
        // auth_type 1, 2 and 3 pick the unverified, personal and enterprise badges. Other values
        // clear the image.
        int type = bean.getAuth_type();
        if (1 == type) {
            isAuth.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if (2 == type) {
            isAuth.setImageResource(R.mipmap.icon_personal_verified);
        } else if (3 == type) {
            isAuth.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            isAuth.setImageDrawable(null);
        }

        // Only null hides the countdown; an empty string still shows the view.
        if (bean.getTimediff() != null) {
            leftTimeToRefuse.setText(bean.getTimediff());
            leftTimeToRefuse.setVisibility(View.VISIBLE);
        } else {
            leftTimeToRefuse.setVisibility(View.GONE);
        }
    }
}
