/*
 * Renders each leaderboard row beyond the top three for the share ranking screen. It shares its
 * list instance with ShareTopActivity, so rows the activity adds show up once the list is
 * refreshed. For each item, convert writes a rank number, the user name, a red-highlighted count
 * line, the avatar and a verification badge chosen from the auth type.
 */
package com.quaviRo.bingo.view.sharetop;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ShareTopBean;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class ShareTopAdapter extends BaseAdapter<ShareTopBean.ListdataBean> {
    List<ShareTopBean.ListdataBean> mData = new ArrayList<>();

    public ShareTopAdapter(List<ShareTopBean.ListdataBean> data) {
        super(data);
        // Stores the same list the activity mutates, which is what makes indexOf in convert
        // reflect current positions.
        mData = data;
        mLayoutResId = R.layout.item_share_top;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareTopBean.ListdataBean item) {
        TextView tvShareNumber = helper.getView(R.id.tv_share_number);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvStatisticData = helper.getView(R.id.tv_statistic_data);
        ImageView ivHeadImage = helper.getView(R.id.iv_head_image);
        ImageView ivIsVerified = helper.getView(R.id.iv_is_verified);

        // 前三名在头部展示，列表从第四名开始
        tvShareNumber.setText(String.valueOf(mData.indexOf(item) + 4));
        tvUserName.setText(item.getPersonal_title());
        // Any empty or null count is shown as 0 before the string is parsed as HTML.
        tvStatisticData.setText(Html.fromHtml("分享<font " +
                "color=\"red\">" + (TextUtils.isEmpty(item.getTotal_num()) ? "0" : item.getTotal_num()) + "</font>次，点击人数<font " +
                "color=\"red\">" + (TextUtils.isEmpty(item.getPep_num()) ? "0" : item.getPep_num()) + "</font>人，阅读数<font " +
                "color=\"red\">" + (!TextUtils.isEmpty(item.getTotal_read_num()) ? item.getTotal_read_num() : "0") + "</font>次"));
        ImageHelper.loadAvatar(ivHeadImage, item.getAvatar());
        // 认证类型（1.未认证 2.个人认证 3.企业认证）
        if ("2".equals(item.getAuth_type())) {
            ivIsVerified.setVisibility(View.VISIBLE);
            ivIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(item.getAuth_type())) {
            ivIsVerified.setVisibility(View.VISIBLE);
            ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if ("1".equals(item.getAuth_type())) {
            ivIsVerified.setVisibility(View.VISIBLE);
            ivIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            // Types outside 1, 2 and 3 hide the badge, so recycled rows do not keep a previous
            // row's icon.
            ivIsVerified.setVisibility(View.GONE);
        }
    }
}
