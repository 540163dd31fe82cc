/*
 * Binds one row per user who liked a comment, using a single layout with avatar, nickname,
 * verification badge, location, time and a follow or unfollow button. Which button shows depends
 * on is_me and is_follow. Both button ids are registered as child clicks, so the hosting list can
 * open its follow dialog.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class LikeAdapter extends BaseAdapter<EvaluateBean.DataBeanX> {

    public LikeAdapter(List<? extends EvaluateBean.DataBeanX> data) {
        super(R.layout.item_evaluate_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.DataBeanX item) {
        QMUIRadiusImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        ImageView ivIsVerified = helper.getView(R.id.iv_is_verified);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDate = helper.getView(R.id.tv_date);
        QMUIRoundButton btnFocus = helper.getView(R.id.btn_focus);
        QMUIRoundButton btnFocused = helper.getView(R.id.btn_focused);
        ImageHelper.loadAvatar(ivAvatar,item.getAvatar());
        tvNickname.setText(item.getNickname());
        // Same badge mapping as the comment rows: 1, 2 or 3 select a badge, and anything else
        // clears it so a recycled view keeps no stale icon.
        if ("1".equals(item.getAuth_type())){
            ivIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
        }else if ("2".equals(item.getAuth_type())){
            ivIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
        }else if ("3".equals(item.getAuth_type())){
            ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        }else {
            ivIsVerified.setImageDrawable(null);
        }
        tvAddress.setText(StringUtil.concat(item.getProvince(),item.getCity()));
        tvDate.setText(item.getTime());
        // The viewer's own row shows neither button. Otherwise is_follow "1" shows the followed
        // button. Any other value shows the follow button, including "2", which LikeFragment
        // writes after unfollowing.
        if ("1".equals(item.getIs_me())){
            btnFocused.setVisibility(View.GONE);
            btnFocus.setVisibility(View.GONE);
        }else {
            if ("1".equals(item.getIs_follow())){
                btnFocused.setVisibility(View.VISIBLE);
                btnFocus.setVisibility(View.GONE);
            }else {
                btnFocused.setVisibility(View.GONE);
                btnFocus.setVisibility(View.VISIBLE);
            }
        }
        // Both ids are registered even when one button is hidden. A GONE view receives no taps, so
        // only the visible button reaches the listener.
        helper.addOnClickListener(R.id.btn_focus);
        helper.addOnClickListener(R.id.btn_focused);
    }
}
