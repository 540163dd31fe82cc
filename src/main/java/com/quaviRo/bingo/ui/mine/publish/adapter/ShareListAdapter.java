/*
 * Binds each ShareListBean.ListBean to an item_share row with avatar, nickname, a combined
 * statistics line and a verification icon. It looks up the views and writes to them directly
 * rather than through holder setters, and it overwrites every one of them on each bind.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ShareListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class ShareListAdapter extends BaseAdapter<ShareListBean.ListBean> {


    public ShareListAdapter(List<? extends ShareListBean.ListBean> list) {
        super(list);
        // This constructor passes only the list to the base class, so the row layout is assigned
        // to the inherited layout field afterwards.
        mLayoutResId = R.layout.item_share;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShareListBean.ListBean item) {
        QMUIRadiusImageView ivHeadImage = viewHolder.getView(R.id.iv_head_image);
        TextView tvNickname             = viewHolder.getView(R.id.tv_nickname);
        TextView tvStatisticData        = viewHolder.getView(R.id.tv_statistic_data);
        ImageView ivIsVerified          = viewHolder.getView(R.id.iv_is_verified);

        ImageHelper.loadAvatar(ivHeadImage, item.getAvatar());
        tvNickname.setText(item.getNickname());
        // Example: totals 3, 2 and 7 produce 分享3次，点击人数2人，阅读7次.
        tvStatisticData.setText("分享" + item.getTotal_num() + "次，点击人数" + item.getPep_num() + "人，阅读" + item.getTotal_read_num()+"次");
        // Only auth types 1, 2 and 3 set an icon. Any other value clears the icon.
        if (item.getAuth_type() == 1) {
            ivIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if (item.getAuth_type() == 2) {
            ivIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        }else if (item.getAuth_type() == 3){
            ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            // Rows are recycled, so without this clear a row would keep the badge of the item it
            // showed before.
            ivIsVerified.setImageDrawable(null);
        }
    }
}
