/*
 * Binds items of any type into item_info_detail_round_image views, loading each one through
 * ImageHelper.loadAvatar rather than the plain image loader; the list is typed List<?> so callers
 * may pass any element type.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapterL;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.pelvovio.bingo.R;

import java.util.List;

public class InfoDetailRoundImageAdapter extends BaseAdapterL<Object> {

    public InfoDetailRoundImageAdapter(List<?> mDataSource) {
        super(mDataSource);
    }

    @Override
    public View createView(ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_info_detail_round_image, container, false);
    }

    @Override
    public void convert(Object data, int position, ViewHolder holder) {
        ImageView ivInfoImage = holder.getView(R.id.iv_info_detail_round_image);
        // String.valueOf uses the item's toString, so only non-null items reach the loader; a null
        // item leaves the view unchanged.
        if (data != null) {
            ImageHelper.loadAvatar(ivInfoImage, String.valueOf(data));
        }
    }
}
