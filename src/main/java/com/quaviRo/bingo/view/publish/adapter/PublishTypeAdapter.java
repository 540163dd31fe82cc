/*
 * Shows selectable publish-type cards, each with the bean's icon and text. A card is marked as
 * chosen when the stored position equals the holder's adapter position: the chosen card gets the
 * selected background and check mark, and the others get the gray frame and no check. position and
 * enable are only read during binding, so cards already drawn change only after the list is
 * refreshed.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.PublishTypeBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class PublishTypeAdapter extends BaseAdapter<PublishTypeBean> {
    /**
     * Starts at 0, so the first card shows as chosen until setPosition is called.
     */
    private int position;
    private boolean enable = true;
    public PublishTypeAdapter(List<? extends PublishTypeBean> data) {
        super(data);
        this.mLayoutResId = R.layout.item_publish_type;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishTypeBean item) {
        helper.itemView.setClickable(enable);

        FrameLayout flCommomweal = helper.getView(R.id.fl_commomweal);
        ImageView ivUnSelectBg = helper.getView(R.id.iv_unselect_bg);
        ImageView ivIsSelect = helper.getView(R.id.iv_is_select);
        ImageView ivType = helper.getView(R.id.iv_type);
        TextView tvType = helper.getView(R.id.tv_type);

        ivType.setImageResource(item.getImg());
        tvType.setText(item.getTypeText());

        if (position == helper.getAdapterPosition()) {
            flCommomweal.setBackgroundResource(R.mipmap.bg_publish_type);
            ivIsSelect.setVisibility(View.VISIBLE);
            ivUnSelectBg.setBackgroundResource(0);
        } else {
            flCommomweal.setBackgroundResource(0);
            ivIsSelect.setVisibility(View.GONE);
            ivUnSelectBg.setBackgroundResource(R.drawable.frame_with_gray_background_r10);
        }
    }
}
