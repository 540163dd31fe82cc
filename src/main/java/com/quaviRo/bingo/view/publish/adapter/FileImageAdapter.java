/*
 * Binds attachment image entries into item_file_image rows. Each entry's URL goes to ImageHelper,
 * which loads it into the row's iv_file_image view, and the data list is handed straight to the
 * base adapter.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class FileImageAdapter extends BaseAdapter<InfoPayBean.ImgArrBean> {
    public FileImageAdapter(List<? extends InfoPayBean.ImgArrBean> data) {
        super(R.layout.item_file_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPayBean.ImgArrBean item) {
        ImageView imageView = helper.getView(R.id.iv_file_image);
        ImageHelper.loadImage(imageView, item.getUrl());
    }
}
