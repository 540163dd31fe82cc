/*
 * Supplies image URL strings to a BaseAdapterL host. createView inflates item_info_detail_image
 * into the container without attaching it, and convert loads each string into that layout's image
 * view.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapterL;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.pelvovio.bingo.R;

import java.util.List;

public class InfoDetailImageAdapter extends BaseAdapterL<String> {

    public InfoDetailImageAdapter(List<String> mDataSource) {
        super(mDataSource);
    }

    @Override
    public View createView(ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_info_detail_image, container, false);
    }

    @Override
    public void convert(String data, int position, ViewHolder holder) {
        ImageView ivInfoImage = holder.getView(R.id.iv_info_detail_img);
        // A null or empty string skips the load, and the image view is left as it is.
        if (!TextUtils.isEmpty(data)) {
            ImageHelper.loadImage(ivInfoImage, data);
        }
    }
}
