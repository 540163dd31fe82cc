/*
 * Renders the report photo grid from a list of file paths in which an empty string stands for the
 * add tile. Path items show a decoded image of the file and a delete badge; the placeholder shows
 * a fixed image with the badge hidden. Deleting asks for confirmation, then edits the list shared
 * with the activity so the placeholder ends up last.
 */
package com.quaviRo.bingo.view.TipOff;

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

public class TipOffAdapter extends BaseAdapterL<String> {
    /**
     * The same list instance the activity fills; getCount reads it directly, so edits show after
     * notifyDataSetChanged.
     */
    private final List<String> mData;
    public TipOffAdapter(List<String> mData) {
        super(mData);
        this.mData = mData;
    }
    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_off_photo, parent, false);
    }
    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public void convert(final String item, int position, ViewHolder holder) {
        ImageView ivUploadTip = (ImageView) holder.getView(R.id.iv_upload_tip);
        final TextView tvDeletePhoto = (TextView) holder.getView(R.id.tv_delete_photo);
        // Sets the badge background alpha to 100 out of 255, making it semi-transparent.
        tvDeletePhoto.getBackground().setAlpha(100);
        if (!TextUtils.isEmpty(item)) {
            // Decodes the file with BitmapUtil.decodeSmallerFromFile, passing the b250 dimension
            // in pixels as its size argument.
            ivUploadTip.setImageBitmap(BitmapUtil.decodeSmallerFromFile(item, ivUploadTip.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b250), 0));
            tvDeletePhoto.setVisibility(View.VISIBLE);
        } else {
            ivUploadTip.setImageResource(R.mipmap.limit5);
            tvDeletePhoto.setVisibility(View.GONE);
        }
        // Attached on every bind, including the hidden badge of the placeholder, and captures this
        // row's item.
        tvDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(v.getContext()).setMessage("确定要放弃上传这张图片吗").addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Removes the first equal path, then drops and re-adds the placeholder so
                        // a single one sits last. A full list [a,b,c,d,e] losing c becomes
                        // [a,b,d,e,""], which brings back the add tile.
                        mData.remove(item);
                        mData.remove("");
                        mData.add("");
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }
}
