/*
 * Renders a mixed list in which each item's runtime type picks its row. MyShareBean items use
 * MyShareAdapter's row, String items a SubtitleAdapterProvider, and ClickListBean items this
 * adapter's item_my_share_detail layout. Anything else goes to a JustInCaseProvider. The delegate
 * looks up the item by position on each call, so the item types can appear in any order.
 */
package com.quaviRo.bingo.ui.mine.share.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.MultiTypeAdapter;
import cn.dujc.core.adapter.multi2.JustInCaseProvider;
import cn.dujc.core.adapter.multi2.ProviderDelegate;
import cn.dujc.core.adapter.multi2.ViewProvider;

import com.quaviRo.bingo.common.du.SubtitleAdapterProvider;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MyShareBean;
import com.quaviRo.bingo.entity.MyShareDetailBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class ShareDetailAdapter extends MultiTypeAdapter<Object> implements ViewProvider {

    public ShareDetailAdapter(List<Object> data) {
        super(data);
    }

    @Override
    public ProviderDelegate delegate() {
        return new ProviderDelegate() {
            @Override
            public ViewProvider getProvider(List<?> data, int position) {
                Object item = ShareDetailAdapter.this.getItem(position);
                if (item instanceof MyShareBean) {
                    // A fresh MyShareAdapter is made on each lookup with no list of its own; only
                    // its layout and convert are used for the row.
                    return new MyShareAdapter();
                } else if (item instanceof String) {
                    return new SubtitleAdapterProvider();
                } else if (item instanceof MyShareDetailBean.ClickListBean) {
                    return ShareDetailAdapter.this;
                } else {
                    return new JustInCaseProvider();
                }
            }
        };
    }

    @Override
    public void convert(Context context, BaseQuickAdapter adapter, BaseViewHolder holder, Object data) {
        // A click record shows the avatar, the text "来自<nickname>的点击阅读" built around the nickname,
        // and the ctime value unformatted.
        if (data instanceof MyShareDetailBean.ClickListBean) {
            MyShareDetailBean.ClickListBean bean = (MyShareDetailBean.ClickListBean) data;
            ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvDate = (TextView) holder.getView(R.id.tv_date);

            ImageHelper.loadAvatar(ivAvatar, bean.getAvatar());
            tvTitle.setText("来自"+bean.getNickname()+"的点击阅读");
            tvDate.setText(bean.getCtime());
        } else if (data instanceof MyShareBean) {
            // Registers the red-packet icon as a child click target for share rows that reach this
            // convert.
            holder.addOnClickListener(R.id.iv_red_packet);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_my_share_detail;
    }
}
