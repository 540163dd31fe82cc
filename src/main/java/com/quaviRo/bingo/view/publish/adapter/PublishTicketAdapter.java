/*
 * Drives a grid of picked images where an empty string marks the add slot, with a fixed
 * placeholder image and a switch for deletion. canDelete decides whether real entries show their
 * delete button; the placeholder never shows one. A confirmed deletion edits mData, the caller's
 * own list object, and redraws through notifyDataSetChanged.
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.List;

public class PublishTicketAdapter extends BaseAdapterL<String> {

    private final List<String> mData;
    /**
     * Read on each bind, so cells already drawn only change after setCanDelete once the grid is
     * redrawn.
     */
    private boolean canDelete = true;

    public PublishTicketAdapter(List<String> mData) {
        super(mData);
        this.mData = mData;
    }

    @Override
    public View createView(ViewGroup container) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_upload_publish_image, container, false);
    }

    @Override
    public int getCount() {
        // The placeholder entry is part of mData, so it counts as one cell.
        return mData.size();
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public void convert(String item, final int i, ViewHolder holder) {
        ImageView ivPhoto = holder.getView(R.id.iv_upload_publish);
        final TextView tvDelete = holder.getView(R.id.tv_delete_photo);
        tvDelete.getBackground().setAlpha(100);
        if (!TextUtils.isEmpty(item)) {
            String dataFormat = item;
            if(!item.startsWith("http")){
                Uri uri = Uri.fromFile(new File(item));
                dataFormat = uri.toString();
            }
            ImageHelper.loadImage(ivPhoto, dataFormat);
            tvDelete.setVisibility(canDelete ? View.VISIBLE:View.GONE);
        } else {
            ImageHelper.loadImage(ivPhoto, R.mipmap.limit10);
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
                                // Deleting removes the first matching entry, removes one empty
                                // placeholder if there is one, and appends a new one, so the add
                                // slot stays at the end: ["a",""] becomes [""].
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
}
