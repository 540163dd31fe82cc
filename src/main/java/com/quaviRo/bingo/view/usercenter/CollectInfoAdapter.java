/*
 * Turns each CollectInfoBean into one row of the item_user_collect layout. A row shows the avatar,
 * nickname, an auth badge, a line naming whose item was saved, the time and the item image. The
 * who text comes from setWho and is shared by all rows. Tapping the avatar opens that collector's
 * personal page by u_id.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.CollectInfoBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class CollectInfoAdapter extends BaseAdapter<CollectInfoBean> {
    /**
     * Starts empty, so rows bound before setWho is called name no one in the sentence.
     */
    private String who = "";

    public void setWho(String who) {
        this.who = who;
    }

    public CollectInfoAdapter(List<? extends CollectInfoBean> data) {
        super(data);
        mLayoutResId = R.layout.item_user_collect;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectInfoBean item) {
        QMUIRadiusImageView ivCollecterAvatar = (QMUIRadiusImageView) helper.getView(R.id.iv_collecter_avatar);
        TextView tvCollectUsername = (TextView) helper.getView(R.id.tv_collect_username);
        ImageView ivIsVerified = (ImageView) helper.getView(R.id.iv_is_verified);
        TextView tvCollecterSex = (TextView) helper.getView(R.id.tv_collecter_sex);
        TextView tvCollecterTime = (TextView) helper.getView(R.id.tv_collect_time);

        ImageView ivCollectInfoImg = (ImageView) helper.getView(R.id.iv_collect_info_img);
        ImageHelper.loadAvatar(ivCollecterAvatar, item.getAvatar());
        tvCollectUsername.setText(item.getNickname());
        // Only "1", "2" and "3" set a badge. Any other value clears the image.
        if ("1".equals(item.getAuth_type())) {
            ivIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if ("2".equals(item.getAuth_type())) {
            ivIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(item.getAuth_type())) {
            ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified); //企业或商家认证
        } else {
            // Holders are reused, so the badge is cleared here to keep an earlier row's badge off
            // a row with no known auth type.
            ivIsVerified.setImageDrawable(null);
        }
        // Type "1" takes the info wording. Any other type, including null, takes the coupon
        // wording.
        if ("1".equals(item.getType())) {
            tvCollecterSex.setText("收藏了"+who+"的信息");
        } else {
            tvCollecterSex.setText("收藏了"+who+"的券");
        }
        // The listener captures this row's item, so each avatar opens the page of its own row's
        // collector.
        ivCollecterAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalPageNewActivity.startThisActivity(mContext,item.getU_id());
            }
        });

        tvCollecterTime.setText(item.getTime());
        ImageHelper.loadImage(ivCollectInfoImg, item.getImg());
    }
}
