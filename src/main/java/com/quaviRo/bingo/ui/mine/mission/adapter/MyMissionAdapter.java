/*
 * Binds one mission row: fills the avatar, title, bounty, countdown, status name, publisher title
 * and image, registers click handling for eight child views, and sets which action buttons show
 * for status codes 1 to 6. MyMissionFragment switches on the same eight view ids, so a new button
 * needs both an addOnClickListener call here and a case there. The verification badge is picked
 * from auth_type.
 */
package com.quaviRo.bingo.ui.mine.mission.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class MyMissionAdapter extends BaseAdapter<MyMissionBean.DataBean> {

    public MyMissionAdapter(List<MyMissionBean.DataBean> list) {
        super(list);
        // The row layout is set by assigning the base class's mLayoutResId after the super call.
        mLayoutResId = R.layout.item_my_mission;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMissionBean.DataBean bean) {
        // A null bean leaves the recycled row exactly as it was last bound.
        if (bean != null) {
            //头像，姓名，认证
            ImageView ivAvatar = holder.getView(R.id.iv_avatar);
            TextView tvUsername = holder.getView(R.id.tv_username);
            ImageView ivVerified = holder.getView(R.id.iv_verified);
            TextView tvStatus = holder.getView(R.id.tv_status);
            ImageView ivImage = holder.getView(cn.dujc.zxing.R.id.iv_image);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvMoney = holder.getView(R.id.tv_money);
            TextView tvWaitedTime = holder.getView(R.id.tv_waited_time);
            QMUIRoundButton tvDetail = holder.getView(R.id.tv_detail);
            QMUIRoundButton tvCancel = holder.getView(R.id.tv_cancel);
            QMUIRoundButton tvLog = holder.getView(R.id.tv_log);
            QMUIRoundButton tvDelete = holder.getView(R.id.tv_delete);
            QMUIRoundButton tvSubmitDone = holder.getView(R.id.tv_submit_done);
            QMUIRoundButton tvCancelDone = holder.getView(R.id.tv_cancel_done);
            QMUIRoundButton tvJudgement = holder.getView(R.id.tv_judgement);

            // Registering these ids on each bind routes taps on them to the adapter's
            // item-child-click listener, together with the row position.
            holder.addOnClickListener(R.id.tv_detail);
            holder.addOnClickListener(R.id.tv_cancel);
            holder.addOnClickListener(R.id.tv_log);
            holder.addOnClickListener(R.id.tv_delete);
            holder.addOnClickListener(R.id.tv_submit_done);
            holder.addOnClickListener(R.id.tv_cancel_done);
            holder.addOnClickListener(R.id.tv_judgement);
            holder.addOnClickListener(R.id.ll_detail);
            ImageHelper.loadAvatar(ivAvatar, bean.getAvatar());
            tvTitle.setText(bean.getTitle());
            tvMoney.setText(StringUtil.concat('￥', bean.getBounty_unit()));
            // Default countdown text; statuses 1, 3 and 4 overwrite it with their own time
            // difference.
            tvWaitedTime.setText(bean.getAuto_complaint_tmp_diff());
            tvStatus.setText(bean.getStatus_name());
            tvUsername.setText(bean.getPersonal_title());
            ImageHelper.loadImage(ivImage, bean.getImg());

            // Each case from 1 to 6 sets all seven action buttons, so a recycled row does not keep
            // buttons from its previous mission. Detail shows in each listed status, cancel in 1
            // to 4, submit-done only in 2, cancel-done only in 3, judgement only in 4 and delete
            // only in 6.
            switch (bean.getStatus()) {
                case 1:
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvLog.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSubmitDone.setVisibility(View.GONE);
                    tvCancelDone.setVisibility(View.GONE);
                    tvJudgement.setVisibility(View.GONE);
                    tvWaitedTime.setVisibility(View.VISIBLE);
                    // Status 1 shows the auto-cancel difference in place of the complaint one.
                    tvWaitedTime.setText(bean.getAuto_cancel_tmp_diff());
                    break;
                case 2:
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvLog.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSubmitDone.setVisibility(View.VISIBLE);
                    tvCancelDone.setVisibility(View.GONE);
                    tvJudgement.setVisibility(View.GONE);
                    break;
                case 3:
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvLog.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSubmitDone.setVisibility(View.GONE);
                    tvCancelDone.setVisibility(View.VISIBLE);
                    tvJudgement.setVisibility(View.GONE);
                    tvWaitedTime.setVisibility(View.VISIBLE);
                    // Status 3 shows the auto-reward difference.
                    tvWaitedTime.setText(bean.getAuto_reward_tmp_diff());
                    break;
                case 4:
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvLog.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSubmitDone.setVisibility(View.GONE);
                    tvCancelDone.setVisibility(View.GONE);
                    tvJudgement.setVisibility(View.VISIBLE);
                    tvWaitedTime.setVisibility(View.VISIBLE);
                    tvWaitedTime.setText(bean.getAuto_complaint_tmp_diff());
                    break;
                case 5:
                    // In statuses 5 and 6 the log button follows had_complaint, the same field the
                    // fragment checks before confirming arbitration: "0" hides it, and any other
                    // value, null included, shows it.
                    if ("0".equals(bean.getHad_complaint())) {
                        tvLog.setVisibility(View.GONE);
                    } else {
                        tvLog.setVisibility(View.VISIBLE);
                    }
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSubmitDone.setVisibility(View.GONE);
                    tvCancelDone.setVisibility(View.GONE);
                    tvJudgement.setVisibility(View.GONE);
                    break;
                case 6:
                    if ("0".equals(bean.getHad_complaint())) {
                        tvLog.setVisibility(View.GONE);
                    } else {
                        tvLog.setVisibility(View.VISIBLE);
                    }
                    tvDetail.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSubmitDone.setVisibility(View.GONE);
                    tvCancelDone.setVisibility(View.GONE);
                    tvJudgement.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // 2：个人  3：企业、1,非个人认证，null
            if ("2".equals(bean.getAuth_type())) {
                ivVerified.setVisibility(View.VISIBLE);
                ivVerified.setImageResource(R.mipmap.icon_personal_verified);
            } else if ("3".equals(bean.getAuth_type())) {
                ivVerified.setVisibility(View.VISIBLE);
                ivVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            } else if ("1".equals(bean.getAuth_type())) {
                ivVerified.setVisibility(View.VISIBLE);
                ivVerified.setImageResource(R.mipmap.icon_persional_none_verified);
            } else {
                ivVerified.setVisibility(View.GONE);
            }
        }
    }
}
