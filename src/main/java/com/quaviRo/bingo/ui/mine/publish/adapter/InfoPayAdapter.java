/*
 * Binds one published paid-info item per row. It loads the item's image under a domain prefix and
 * shows the title and the price. It then shows or hides a pending-refund badge and the action
 * buttons according to the item's info status code, whether it may be edited, and how many refund
 * orders are waiting. Every action id is registered for child clicks on each bind, so the hosting
 * screen decides what a tap does and this adapter only chooses what is visible. setDomain must run
 * before rows are bound if the image URLs are to carry the prefix.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class InfoPayAdapter extends BaseAdapter<MyPublishBean.ListsDataBean> {
    public InfoPayAdapter(List<? extends MyPublishBean.ListsDataBean> datas) {
        super(R.layout.item_info_pay_list, datas);
    }

    /**
     * Labels written into tv_status by the switch in convert. Both takedown codes use the last
     * one.
     */
    public static final String STR_EXTRA_UN_AUDIT = "待审核";
    public static final String STR_EXTRA_FAIL_AUDIT = "审核不通过";
    public static final String STR_EXTRA_DOING = "进行中";
    public static final String STR_EXTRA_FINISHED = "已下架";

    /**
     * Info status codes matched by the switch in convert. Codes 6 and 7 both show the takedown
     * label but lay out the buttons differently, and any other code matches no case.
     */
    public static final int EXTRA_UN_AUDIT = 2;
    public static final int EXTRA_FAIL_AUDIT = 3;
    public static final int EXTRA_DOING = 5;
    //    已下架
    public static final int EXTRA_FINISHED2 = 6;
    public static final int EXTRA_FINISHED = 7;
    private String domain;

    /**
     * Empty or null values are ignored, so the last non-empty prefix stays in use.
     */
    public void setDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            this.domain = domain;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishBean.ListsDataBean listsDataBean) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMoney = helper.getView(R.id.tv_money);
        QMUIRoundButton btnMore = helper.getView(R.id.btn_more);
        QMUIRoundButton btnRepublish = helper.getView(R.id.btn_republish);
        QMUIRoundButton tvPreview = helper.getView(R.id.tv_preview);
        QMUIRoundButton tvFinished = helper.getView(R.id.tv_finished);
        QMUIRoundButton tvModify = helper.getView(R.id.tv_modify);
        QMUIRoundButton tvSpeedReview = helper.getView(R.id.tv_speed_review);
        ConstraintLayout rlUnrefund = helper.getView(R.id.rl_unrefund);
        QMUIRoundButton tvUndealCount = helper.getView(R.id.tv_unrefund_count);
        // ll_detail and btn_unrefund are registered even though they are not held as local views.
        // btn_unrefund sits with the refund row, which the switch shows only in some states.
        helper.addOnClickListener(R.id.btn_more);
        helper.addOnClickListener(R.id.btn_republish);
        helper.addOnClickListener(R.id.tv_preview);
        helper.addOnClickListener(R.id.tv_finished);
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_speed_review);
        helper.addOnClickListener(R.id.btn_unrefund);
        helper.addOnClickListener(R.id.ll_detail);

        ImageHelper.loadImage(ivImage, domain + listsDataBean.getImg());
        tvTitle.setText(listsDataBean.getTitle());
        tvMoney.setText("￥" + listsDataBean.getCharge_price());
        // The pending refund order count arrives as a string. It is used both as the badge text
        // and, once parsed, to choose buttons in the switch.
        String total_wait_ordercharge = listsDataBean.getTotal_wait_ordercharge();
        // Only the exact string "0" hides the badge. Any other text, such as "00" or an empty
        // string, leaves it visible showing that text.
        if ("0".equals(total_wait_ordercharge)){
            tvUndealCount.setVisibility(View.GONE);
        }else {
            tvUndealCount.setVisibility(View.VISIBLE);
            }
        tvUndealCount.setText(total_wait_ordercharge);

        // Button visibility is set explicitly per case because row views are reused between items
        // and would otherwise keep the previous item's state.
        switch (listsDataBean.getInfo_status()) {
//            待审核
            case EXTRA_UN_AUDIT:
                // Pending review: preview, takedown, more and speed review are offered, while
                // modify, republish and the refund row are hidden.
                tvStatus.setText(STR_EXTRA_UN_AUDIT);
                btnMore.setVisibility(View.VISIBLE);
                btnRepublish.setVisibility(View.GONE);
                tvPreview.setVisibility(View.VISIBLE);
                tvFinished.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.GONE);
                tvSpeedReview.setVisibility(View.VISIBLE);
                rlUnrefund.setVisibility(View.GONE);
                break;
//            审核不通过
            case EXTRA_FAIL_AUDIT:
                // Failed review: the same as pending review, except modify is shown in place of
                // speed review.
                tvStatus.setText(STR_EXTRA_FAIL_AUDIT);
                btnMore.setVisibility(View.VISIBLE);
                btnRepublish.setVisibility(View.GONE);
                tvPreview.setVisibility(View.VISIBLE);
                tvFinished.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.VISIBLE);
                tvSpeedReview.setVisibility(View.GONE);
                rlUnrefund.setVisibility(View.GONE);
                break;
//            进行中
            case EXTRA_DOING:
                // With is_edit empty or "0", a positive count such as "2" shows more, the refund
                // row and takedown and hides republish. A count of 0 swaps more for republish.
                tvStatus.setText(STR_EXTRA_DOING);
                tvPreview.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(listsDataBean.getIs_edit()) || "0".equals(listsDataBean.getIs_edit())){
                    // A pending count that is not an integer string counts as 0. For example
                    // "3" shows the refund row and "0" hides it.
                    if (Numbers.stringToInt(total_wait_ordercharge) > 0){
                        btnMore.setVisibility(View.VISIBLE);
                        btnRepublish.setVisibility(View.GONE);
                        rlUnrefund.setVisibility(View.VISIBLE);
                        tvFinished.setVisibility(View.VISIBLE);
                    }else {
                        btnMore.setVisibility(View.GONE);
                        btnRepublish.setVisibility(View.VISIBLE);
                        rlUnrefund.setVisibility(View.GONE);
                        tvFinished.setVisibility(View.VISIBLE);
                    }
                    tvModify.setVisibility(View.GONE);
                }else if ("1".equals(listsDataBean.getIs_edit())){
                    // With is_edit "1", modify is shown. A positive count shows the refund row and
                    // hides takedown, and a count of 0 hides the refund row and shows takedown,
                    // with more kept in both cases.
                    if (Numbers.stringToInt(total_wait_ordercharge) > 0){
                        btnMore.setVisibility(View.VISIBLE);
                        btnRepublish.setVisibility(View.GONE);
                        rlUnrefund.setVisibility(View.VISIBLE);
                        tvFinished.setVisibility(View.GONE);
                    }else {
                        btnMore.setVisibility(View.VISIBLE);
                        btnRepublish.setVisibility(View.GONE);
                        rlUnrefund.setVisibility(View.GONE);
                        tvFinished.setVisibility(View.VISIBLE);
                    }
                    tvModify.setVisibility(View.VISIBLE);
                }
                tvSpeedReview.setVisibility(View.GONE);
                break;
//            已下架
            case EXTRA_FINISHED2:
                // Visibility here is set through the holder by view id rather than through the
                // local views. Only preview and republish get true. The badge tv_unrefund_count is
                // also set here, after the count check above, so this call has the last word on
                // it.
                tvStatus.setText(STR_EXTRA_FINISHED);
                helper.setGone(R.id.tv_preview, true);
                helper.setGone(R.id.tv_finished, false);
                helper.setGone(R.id.tv_modify, false);
                helper.setGone(R.id.tv_speed_review, false);
                helper.setGone(R.id.tv_unrefund_count, false);
                helper.setGone(R.id.btn_more, false);
                helper.setGone(R.id.btn_republish, true);
                helper.setGone(R.id.rl_unrefund, false);
                break;
//            已下架
            case EXTRA_FINISHED:
                // Taken-down items never show takedown and always show preview. With is_edit empty
                // or "0", republish is shown and more hidden whatever the count, and only the
                // refund row follows the count, so "3" shows it. With is_edit "1" and a positive
                // count, more replaces republish and the refund row is shown.
                tvStatus.setText(STR_EXTRA_FINISHED);
                tvPreview.setVisibility(View.VISIBLE);
                tvFinished.setVisibility(View.GONE);
                if (TextUtils.isEmpty(listsDataBean.getIs_edit()) || "0".equals(listsDataBean.getIs_edit())){
                    if (Numbers.stringToInt(total_wait_ordercharge) > 0){
                        btnMore.setVisibility(View.GONE);
                        btnRepublish.setVisibility(View.VISIBLE);
                        rlUnrefund.setVisibility(View.VISIBLE);
                    }else {
                        btnMore.setVisibility(View.GONE);
                        btnRepublish.setVisibility(View.VISIBLE);
                        rlUnrefund.setVisibility(View.GONE);
                    }
                    tvModify.setVisibility(View.GONE);
                }else if ("1".equals(listsDataBean.getIs_edit())){
                    if (Numbers.stringToInt(total_wait_ordercharge) > 0){
                        btnMore.setVisibility(View.VISIBLE);
                        btnRepublish.setVisibility(View.GONE);
                        rlUnrefund.setVisibility(View.VISIBLE);
                    }else {
                        btnMore.setVisibility(View.GONE);
                        btnRepublish.setVisibility(View.VISIBLE);
                        rlUnrefund.setVisibility(View.GONE);
                    }
                    tvModify.setVisibility(View.VISIBLE);
                }
                tvSpeedReview.setVisibility(View.GONE);
                break;
        }
    }
}
