/*
 * Binds a list of image URL strings to a simple image layout, loading each one through
 * ImageHelper. A null or empty URL skips the load, so the reused view keeps whatever image it
 * showed before.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapterL;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 协商历史图片
 */
public class NegotiationHistoryImageAdapter extends BaseAdapterL<String> {
    public NegotiationHistoryImageAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_negotiation_history_image, parent, false);
    }

    @Override
    public void convert(String data, int position, ViewHolder holder) {
        ImageView imageView = holder.getView(R.id.iv_negotiation_history_publish);
        if (!TextUtils.isEmpty(data)) {
            ImageHelper.loadImage(imageView, data);
        }
    }
}
