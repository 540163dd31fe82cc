/*
 * Binds each record to a row showing the person's avatar, nickname, a verification badge chosen
 * from auth_type, a time and a click count. The row layout is set once in the constructor, and
 * every bind rebuilds the row's content from the item alone.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.AdBean;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class AdHitAdapter extends BaseAdapter<AdBean.DataBean> {
    public AdHitAdapter(List<? extends AdBean.DataBean> data) {
        super(data);
        // The layout id goes into the base adapter's field after super(data) runs, so it is in
        // place before any row is inflated.
        mLayoutResId = R.layout.item_ad_hit;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdBean.DataBean item) {
        QMUIRadiusImageView iv_head_image = helper.getView(R.id.iv_head_image);
        AdjustIconTextView tv_user_name = helper.getView(R.id.tv_user_name);
        // All three badge drawables are loaded on every bind, even though at most one of them is
        // used.
        Drawable noneVerified = ContextCompat.getDrawable(mContext, R.mipmap.icon_persional_none_verified);
        Drawable personalVerified = ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_verified);
        Drawable enterpriseVerified = ContextCompat.getDrawable(mContext, R.mipmap.icon_enterprice_verified);
        TextView tv_time = helper.getView(R.id.tv_ad_hit_time);
        // auth_type is compared as a string here. Any value other than "1", "2" or "3" clears the
        // name's right-hand drawable.
        if ("1".equals(item.getAuth_type())) {
            tv_user_name.setCompoundDrawables(null, null, noneVerified, null);
        } else if ("2".equals(item.getAuth_type())) {
            tv_user_name.setCompoundDrawables(null, null, personalVerified, null);
        } else if ("3".equals(item.getAuth_type())) {
            tv_user_name.setCompoundDrawables(null, null, enterpriseVerified, null);
        } else {
            tv_user_name.setCompoundDrawables(null, null, null, null);
        }
        TextView tv_count = helper.getView(R.id.tv_ad_hit_count);
        // The avatar is loaded through ImageHelper, while the other fields are plain text set
        // directly.
        ImageHelper.loadAvatar(iv_head_image, item.getAvatar());
        tv_user_name.setText(item.getNickname());
        tv_time.setText(item.getCreate_time());
        // The count is wrapped in a fixed label, so num 12 reads "点击12次".
        tv_count.setText("点击" + item.getNum() + "次");
    }
}
