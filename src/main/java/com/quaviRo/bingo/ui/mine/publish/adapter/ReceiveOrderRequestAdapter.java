/*
 * Binds receive-order request entries to rows showing the requester's avatar, name, verification
 * badge, price, countdown and request state. The status code decides the row's mode: a pending
 * request shows the agree/refuse buttons, and any other status shows a status label and a labelled
 * response time instead. Taps on the two buttons are registered per row as child clicks, so the
 * screen that owns the adapter handles agreeing or refusing.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ReceiveOrderRequestBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 接单请求
 */
public class ReceiveOrderRequestAdapter extends BaseAdapter<ReceiveOrderRequestBean.DataBean> {
    /**
     * Row layout is fixed here through the base adapter's mLayoutResId instead of being passed in.
     */
    public ReceiveOrderRequestAdapter(List<ReceiveOrderRequestBean.DataBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_receive_order_request;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveOrderRequestBean.DataBean bean) {
        QMUIRadiusImageView avatar = helper.getView(R.id.iv_head_image);
        TextView name = helper.getView(R.id.tv_user_name);
        ImageView isAuth = helper.getView(R.id.iv_is_verified);
        TextView reqTime = helper.getView(R.id.tv_rquest_order_time);
        TextView leftTimeToRefuse = helper.getView(R.id.tv_left_time_to_refuse);
        TextView orderPrice = helper.getView(R.id.tv_order_price);
        TextView refuse = helper.getView(R.id.tv_refuse);
        TextView agree = helper.getView(R.id.tv_agree);
        LinearLayout linearOpera = helper.getView(R.id.linear_opera);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView response_order_time = helper.getView(R.id.tv_response_order_time);

        // Marks both buttons as child-click targets on every bind, so clicks reach the adapter's
        // child click listener with this row's position.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
        ImageHelper.loadAvatar(avatar, bean.getAvatar());
        name.setText(bean.getNickname());
        orderPrice.setText("￥"+bean.getPrice());
        // auth_type is turned into a string so it can be matched against "1", "2" and "3". Any
        // other value clears the badge image.
        String auth_type=bean.getAuth_type()+"";
        if("1".equals(auth_type)){
            isAuth.setImageResource(R.mipmap.icon_persional_none_verified);
        }else if("2".equals(auth_type)){
            isAuth.setImageResource(R.mipmap.icon_personal_verified);
        }else if("3".equals(auth_type)){
            isAuth.setImageResource(R.mipmap.icon_enterprice_verified);
        }else{
            isAuth.setImageDrawable(null);
        }

        // Only null hides the countdown; an empty string still leaves the view visible with no
        // text.
        if (bean.getTimediff() != null) {
            leftTimeToRefuse.setVisibility(View.VISIBLE);
            leftTimeToRefuse.setText(bean.getTimediff());
        } else {
            leftTimeToRefuse.setVisibility(View.GONE);
        }
        // Status is compared as a string, so "1" (pending) shows the action buttons and the bare
        // ctime, while every other value, including null, takes the else branch.
        if ("1".equals(bean.getStatus())) {
            linearOpera.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            response_order_time.setVisibility(View.GONE);
            reqTime.setText(bean.getCtime());
        } else {
            response_order_time.setVisibility(View.VISIBLE);
            reqTime.setText("请求时间:" + bean.getCtime());
            // Statuses 2 and 3 label rtime as the response time and 5 labels it as the cancel
            // time. Other codes clear the response text.
            if ("2".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                response_order_time.setText("响应时间:" + bean.getRtime());
            } else if ("5".equals(bean.getStatus())) {
                response_order_time.setText("取消时间:" + bean.getRtime());
            } else {
                response_order_time.setText("");
            }
            linearOpera.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(bean.getStatus_name());
        }
    }
}
