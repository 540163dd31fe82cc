/*
 * Generic adapter that writes each CharSequence item into the tv_text view, using either the
 * default single-text layout or a layout supplied by the caller.
 */
package com.quaviRo.bingo.ui.global.adapter;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.pelvovio.bingo.R;

import java.util.List;

public class SingleTextAdapter<T extends CharSequence> extends BaseAdapter<T> {

    public SingleTextAdapter(List<T> data) {
        this(R.layout.item_single_text, data);
    }

    /**
     * A custom layout must contain a TextView with id tv_text, since convert looks it up there and
     * casts it.
     */
    public SingleTextAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharSequence item) {
        ((TextView) holder.getView(R.id.tv_text)).setText(item);
    }
}
