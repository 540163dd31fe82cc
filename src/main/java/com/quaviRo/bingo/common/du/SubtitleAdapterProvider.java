/*
 * Renders any list item as a one-line subtitle row. The row uses the item_subtitle layout, and the
 * item's text goes into its tv_text view.
 */
package com.quaviRo.bingo.common.du;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.multi2.ViewProvider;
import cn.dujc.core.util.StringUtil;

import com.pelvovio.bingo.R;

public class SubtitleAdapterProvider  implements ViewProvider {
    @Override
    public int layoutId() {
        return R.layout.item_subtitle;
    }

    @Override
    public void convert(@NonNull Context context, @NonNull BaseQuickAdapter<?, ?> adapter,
      @NonNull BaseViewHolder helper, @NonNull Object item) {
        TextView textView = helper.getView(R.id.tv_text);
        // The item is only turned into text through StringUtil.concat and is never cast. Any item
        // type therefore works with this provider.
        textView.setText(StringUtil.concat(item));
    }
}
