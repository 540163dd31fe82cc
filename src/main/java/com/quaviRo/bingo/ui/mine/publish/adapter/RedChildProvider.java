/*
 * Draws one claimant row under an expanded red-packet record in RedRecordAdapter: avatar,
 * nickname, verification badge, amount, share statistics and time.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.RedRecordChild;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvovio.bingo.R;

class RedChildProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // RedRecordAdapter.getItemType returns this value for RedRecordChild nodes, which routes
        // them to this provider.
        return RedRecordAdapter.RED_RECORD_CHILD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_red_record_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        RedRecordChild entity = (RedRecordChild) item;
        ImageHelper.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), entity.getAvatar());
        helper.setText(R.id.tv_user_name, entity.getNickname());
        // auth_type 3 gives the enterprise badge and 2 the personal badge, and every other value,
        // including 1 and 0, falls through to the unverified badge rather than clearing it.
        helper.setImageResource(R.id.iv_auth_type, entity.getAuth_type() == 3 ?
                R.mipmap.icon_enterprice_verified : entity.getAuth_type() == 2 ?
                R.mipmap.icon_personal_verified : R.mipmap.icon_persional_none_verified);

        helper.setText(R.id.tv_red_price, String.format("￥%s", entity.getRed_price()));
        // Fills three counts in order: times shared, number of people who clicked, and times read.
        helper.setText(R.id.tv_user_red_state, String.format("分享%s次，点击人数%s人，阅读数%s次", entity.getTotal_num(), entity.getPep_num(), entity.getTotal_read_num()));
        helper.setText(R.id.tv_red_time, entity.getRtime());
    }
}
