/*
 * Backs a set of image slots for an arbitration upload, where each item is a local file path and
 * an empty string stands for the add-image placeholder. A non-empty path is decoded into a
 * thumbnail and shows a delete label. Confirming the delete dialog edits the shared list in place
 * so that a placeholder ends up last, then refreshes the view. The adapter keeps the caller's own
 * list, so the caller sees every deletion.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapterL;
import cn.dujc.core.util.BitmapUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvovio.bingo.R;

import java.util.List;

public class ApplyArbitrationAdapter extends BaseAdapterL<String> {

    /**
     * This is the same list object passed to super. Deletions made here change the caller's list
     * directly, and getCount reads this list.
     */
    private final List<String> mData;

    public ApplyArbitrationAdapter(List<String> data) {
        super(data);
        mData = data;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_arbitration_image, parent, false);
    }

    @Override
    public void convert(final String item, int position, ViewHolder holder) {
        ImageView iv_upload_arbitration = holder.getView(R.id.iv_upload_arbitration);
        TextView tv_delete_photo = holder.getView(R.id.tv_delete_photo);
        // Makes the delete label's background partly transparent, at an alpha of 100 out of 255.
        tv_delete_photo.getBackground().setAlpha(100);
        if (!TextUtils.isEmpty(item)) {
            // A non-empty item is treated as a file path, and the image is decoded through
            // BitmapUtil with the b250 dimension as its size argument.
            Bitmap bitmap = BitmapUtil.decodeSmallerFromFile(item, iv_upload_arbitration.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b250), 0);
            iv_upload_arbitration.setImageBitmap(bitmap);
            tv_delete_photo.setVisibility(View.VISIBLE);
        } else {
            // An empty item is the placeholder slot. It shows the limit5 image and hides the
            // delete label.
            iv_upload_arbitration.setImageResource(R.mipmap.limit5);
            tv_delete_photo.setVisibility(View.GONE);
        }
        tv_delete_photo.setOnClickListener(new View.OnClickListener() {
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
                                // remove(item) drops only the first matching path. Then one "" is
                                // removed and a fresh "" is appended, which moves the placeholder
                                // to the end. For example, [a, b, ""] with a deleted becomes [b,
                                // ""], and a full [a, b, c] with b deleted becomes [a, c, ""].
                                mData.remove(item);
                                mData.remove("");
                                mData.add("");
                                // The list was changed in place, so a full refresh is needed for
                                // the slots to match it.
                                ApplyArbitrationAdapter.this.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
