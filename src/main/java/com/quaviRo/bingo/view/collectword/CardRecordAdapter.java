/*
 * Binds one card-record row: the avatar, the nickname, a verification badge picked by auth_type, a
 * line naming the card that was taken, and its creation time.
 */
package com.quaviRo.bingo.view.collectword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.CardRecordBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * Description: 集卡任务-卡片记录列表
 */
public class CardRecordAdapter extends BaseAdapter<CardRecordBean> {

    public CardRecordAdapter(List list) {
        super(list);
        // The row layout is given through the inherited mLayoutResId field, set after the super
        // call.
        mLayoutResId = R.layout.item_card_record;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardRecordBean item) {
        QMUIRadiusImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        ImageView ivIsVerified = helper.getView(R.id.iv_is_verified);
        TextView tvRecordContent = helper.getView(R.id.tv_record_content);
        TextView tvTime = helper.getView(R.id.tv_time);

        ImageHelper.loadImage(ivAvatar, item.getAvatar());

        //1=未认证，2=个人认证，3=企业认证
        ivIsVerified.setVisibility(View.VISIBLE);
        // Rows are reused, so the badge is made visible again before these checks; otherwise a row
        // hidden once for an unknown auth_type would stay hidden. Any value other than 1, 2 or 3
        // hides it.
        if (item.getAuth_type() == 1) {
            ivIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if (item.getAuth_type() == 2) {
            ivIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if (item.getAuth_type() == 3) {
            ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            ivIsVerified.setVisibility(View.GONE);
        }

        tvNickname.setText(item.getNickname());
        // For a card named X the line reads 领取了【X】卡; a null name is printed as the text null.
        tvRecordContent.setText("领取了【" + item.getName() + "】卡");
        tvTime.setText(item.getCreate_time());
    }

}
