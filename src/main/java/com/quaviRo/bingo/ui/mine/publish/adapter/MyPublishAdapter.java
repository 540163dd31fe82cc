/*
 * Binds one of the user's published items per row. It shows an ad tag, a status name supplied with
 * the data, the image under a domain prefix, the title and a price for bounty items only, then
 * picks a set of action buttons by info status code. The status branch may show the waiting-count
 * badge, and a final check on the waiting total hides it when that total is zero or less, so that
 * check can hide the badge but never show it. All action ids are registered as child clicks on
 * every bind, and the hosting screen handles the taps. setDomain should be called before binding
 * if image URLs are to carry the prefix.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class MyPublishAdapter extends BaseAdapter<MyPublishBean.ListsDataBean> {

    /**
     * The layout id goes into the base class field after the single-argument super constructor
     * instead of being passed to it.
     */
    public MyPublishAdapter(List<MyPublishBean.ListsDataBean> datas) {
        super(datas);
        mLayoutResId = R.layout.item_my_publish;
    }

    private String domain;
    private int isTaskReward = 0;

    /**
     * Empty or null values are ignored, keeping the last non-empty prefix.
     */
    public void setDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            this.domain = domain;
        }
    }

    public void setIsTaskReward(int taskReward) {
        isTaskReward = taskReward;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishBean.ListsDataBean data) {
        // A null item leaves the recycled row exactly as the previous bind left it.
        if (data == null) {
            return;
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMoney = helper.getView(R.id.tv_money);
        QMUIRoundButton btnMore = helper.getView(R.id.btn_more);
        QMUIRoundButton tvPreview = helper.getView(R.id.tv_preview);
        QMUIRoundButton tvDetail = helper.getView(R.id.tv_detail);
        QMUIRoundButton tvCancel = helper.getView(R.id.tv_cancel);
        QMUIRoundButton tvTestify = helper.getView(R.id.tv_testify);
        QMUIRoundButton tvModify = helper.getView(R.id.tv_modify);
        QMUIRoundButton tvDelete = helper.getView(R.id.tv_delete);
        QMUIRoundButton tvPay = helper.getView(R.id.tv_pay);
        QMUIRoundButton tvSpeedReview = helper.getView(R.id.tv_speed_review);
        QMUIRoundButton tvUndealCount = helper.getView(R.id.tv_undeal_count);
        QMUIRoundButton tvIsAd = helper.getView(R.id.tv_is_ad);
        QMUIRoundButton btnRepublish = helper.getView(R.id.btn_republish);
        RelativeLayout rlDetail = helper.getView(R.id.rl_detail);
        QMUIRoundButton tvStartPauseOrder = helper.getView(R.id.tv_start_pause_order);
        TextView tvUnWait = helper.getView(R.id.tv_un_wait);
        helper.addOnClickListener(R.id.tv_preview);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_testify);
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_speed_review);
        helper.addOnClickListener(R.id.tv_start_pause_order);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.btn_republish);//重发
        helper.addOnClickListener(R.id.btn_more);
        // An is_ad value of 1 hides the ad tag. Any other value shows it.
        if (data.getIs_ad() == 1) {
            tvIsAd.setVisibility(View.GONE);
        } else {
            tvIsAd.setVisibility(View.VISIBLE);
        }
        // The colour is reset on every bind so a row reused from another item always starts
        // orange.
        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange_main));
        tvStatus.setText(data.getInfo_status_name());
        ImageHelper.loadImage(ivImage, domain + data.getImg());
        tvTitle.setText(data.getTitle());
        // Non-bounty items use INVISIBLE rather than GONE, so the price slot keeps its space and
        // the row layout does not shift.
        if (data.getBounty_status() == 1) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(StringUtil.concat('￥', data.getTotal_price()));
        } else {
            tvMoney.setVisibility(View.INVISIBLE);
        }
        // Every branch, the final else included, sets all fourteen action views, so no state
        // carries over from the previously bound item. A new button must be added to each branch.
        // Status 1 offers modify, preview, pay and more.
        if (data.getInfo_status() == 1) {
            tvUnWait.setVisibility(View.GONE);
            tvModify.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvTestify.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvStartPauseOrder.setVisibility(View.GONE);
            rlDetail.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.GONE);
        }
        else if (data.getInfo_status() == 2) {
            // Status 2 offers cancel, preview, speed review and republish. The badge is shown here
            // but may still be hidden by the total check at the end.
            tvUnWait.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvTestify.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
            btnRepublish.setVisibility(View.VISIBLE);
        }
        else if (data.getInfo_status() == 3) {
            // Status 3 offers cancel, preview, detail, modify and republish. Bounty and normal
            // items both get cancel.
            tvUnWait.setVisibility(View.GONE);
            tvTestify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
            if (data.getBounty_status() == 1) {//赏金
                tvCancel.setVisibility(View.VISIBLE);
            } else {//普通
                tvCancel.setVisibility(View.VISIBLE);
            }
            tvModify.setVisibility(View.VISIBLE);
            tvUndealCount.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
            btnRepublish.setVisibility(View.VISIBLE);
        }
        else if (data.getInfo_status() == 4) {
            tvUnWait.setVisibility(View.VISIBLE);
            // The remaining count is the required witnesses minus those already given, so witness
            // 5 and had_witness 3 put 2 in the message. This status also shows testify and keeps
            // more rather than republish.
            tvUnWait.setText("还需" + (data.getWitness() - data.getHad_witness()) + "人证明");
            tvModify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            if (data.getBounty_status() == 1) {//赏金
                tvCancel.setVisibility(View.VISIBLE);
            } else {//普通
                tvCancel.setVisibility(View.VISIBLE);
            }
            tvTestify.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.GONE);
        }
        //进行中
        else if (data.getInfo_status() == 5) {
            // For status 5, bounty items get the start/pause toggle and more. Normal items get
            // cancel and republish and hide the toggle that was just shown.
            tvUnWait.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.VISIBLE);
            tvTestify.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            tvUndealCount.setVisibility(View.VISIBLE);
            if (data.getBounty_status() == 1) {//赏金
                tvCancel.setVisibility(View.GONE);
                rlDetail.setVisibility(View.VISIBLE);
                // An is_pause of 0 shows the pause label, and any other value shows the start
                // label.
                tvStartPauseOrder.setText(data.getIs_pause() == 0 ? "暂停接单" : "开始接单");
                tvPreview.setVisibility(View.VISIBLE);
                btnRepublish.setVisibility(View.GONE);
                btnMore.setVisibility(View.VISIBLE);
            } else {//普通
                tvCancel.setVisibility(View.VISIBLE);
                rlDetail.setVisibility(View.VISIBLE);
                tvPreview.setVisibility(View.VISIBLE);
                tvStartPauseOrder.setVisibility(View.GONE);
                btnRepublish.setVisibility(View.VISIBLE);
                btnMore.setVisibility(View.GONE);
            }
        }
        //已下架
        else if (data.getInfo_status() == 6) {
            // Status 6 offers preview, detail and republish.
            tvUnWait.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvTestify.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
        }
        else if (data.getInfo_status() == 7) {
            // Status 7 matches status 6 but also shows delete.
            tvUnWait.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvTestify.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
        } else {
            // Any other status code hides every action except republish.
            tvUnWait.setVisibility(View.GONE);
            tvPreview.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvTestify.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSpeedReview.setVisibility(View.GONE);
            tvUndealCount.setVisibility(View.GONE);
            tvStartPauseOrder.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
            btnRepublish.setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);
        }

        // A status-2 row gets a visible badge. A total of 0 then hides it, while a total of 4
        // writes "4" and leaves it visible. Status 1 and unknown codes keep the badge hidden even
        // with a positive total, because this step only hides.
        int totalWait = data.getTotal_wait();
        if (totalWait <= 0) {
            tvUndealCount.setVisibility(View.GONE);
        } else {
            tvUndealCount.setText(totalWait + "");
        }
    }

}
