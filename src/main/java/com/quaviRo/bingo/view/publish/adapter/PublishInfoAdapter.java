/*
 * Drives a grid of images picked for upload, where an empty string in the list marks the slot for
 * adding a picture. convert shows each real entry with a delete button, and shows the empty entry
 * as a placeholder picked by limit. A confirmed deletion edits mData, which is the caller's own
 * list object, then redraws through notifyDataSetChanged.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapterL;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.List;

public class PublishInfoAdapter extends BaseAdapterL<String> {

    private final List<String> mData;
    /**
     * Builds the placeholder resource name: the default 10 gives "limit10". setLimit only affects
     * cells bound after it is called.
     */
    private int limit = 10;

    public PublishInfoAdapter(List<String> mData) {
        super(mData);
        this.mData = mData;
    }

    @Override
    public View createView(ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_upload_publish_image, container, false);
    }

    @Override
    public int getCount() {
        // Counts the list directly, so the empty placeholder entry takes one cell.
        return mData.size();
    }

    @Override
    public void convert(String item, final int i, ViewHolder holder) {
        ImageView ivPhoto = holder.getView(R.id.iv_upload_publish);
        final TextView tvDelete = holder.getView(R.id.tv_delete_photo);
        // Alpha runs from 0 to 255, so 100 leaves the delete button's background about 39% opaque.
        tvDelete.getBackground().setAlpha(100);
        if (!TextUtils.isEmpty(item)) {
            String dataFormat = item;
            if(!item.startsWith("http")){
                Uri uri = Uri.fromFile(new File(item));
                dataFormat = uri.toString();
            }
            ImageHelper.loadImage(ivPhoto, dataFormat);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            ImageHelper.loadImage(ivPhoto, Utils.getImgResourceByName("limit" + limit));
            tvDelete.setVisibility(View.GONE);
        }
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(v.getContext())
                        .setMessage("确定要放弃上传这张图片吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Removes the first entry equal to this item, then drops at most
                                // one empty placeholder and appends a new one at the end. The add
                                // slot therefore sits last: deleting "a" from ["a","b",""] gives
                                // ["b",""].
                                mData.remove(item);
                                mData.remove("");
                                mData.add("");
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
