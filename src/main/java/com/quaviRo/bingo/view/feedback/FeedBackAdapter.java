/*
 * Feeds the feedback photo grid from the list of image paths it shares with FeedBackActivity. Each
 * non-empty path appears as a reduced thumbnail with a delete button. The empty string appears as
 * the add tile, with the delete button hidden. Deleting asks for confirmation, then edits the
 * shared list directly and refreshes the grid, keeping the add tile last.
 */
package com.quaviRo.bingo.view.feedback;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapterL;
import cn.dujc.core.util.BitmapUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvovio.bingo.R;

import java.util.List;

public class FeedBackAdapter extends BaseAdapterL<String>
{
    /**
     * This is the activity's own list object, so edits made here are seen by the activity's upload
     * and preview code.
     */
    private final List<String> mData;

    public FeedBackAdapter(List<String> mData)
    {
        super(mData);
        this.mData = mData;
    }

    @Override
    public View createView(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_upload_photo, parent, false);
    }

    @Override
    public int getCount()
    {
        // The count includes the placeholder entry when present.
        return mData.size();
    }

    @Override
    public void convert(final String item, int position, ViewHolder holder)
    {
        ImageView uploadPhoto = holder.getView(R.id.upload_feedback_imageview);
        View delPhoto = holder.getView(R.id.delete_photo_btn);
        if (!TextUtils.isEmpty(item))
        {
            // Decodes a reduced bitmap sized by the b250 dimension resource rather than at full
            // size. The file is read again on every bind.
            Bitmap smallerBitmap = BitmapUtil.decodeSmallerFromFile(item, uploadPhoto.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b250), 0);
            uploadPhoto.setImageBitmap(smallerBitmap);
            delPhoto.setVisibility(View.VISIBLE);
        }
        else
        {
            uploadPhoto.setImageResource(R.mipmap.limit5);
            delPhoto.setVisibility(View.GONE);
        }

        delPhoto.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(final View view)
            {
                new QMUIDialog.MessageDialogBuilder(view.getContext())
                        .setMessage("确定要放弃上传这张图片吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                // remove(Object) drops the first entry equal to this path.
                                mData.remove(item);
                                // Removing the placeholder and then appending one keeps exactly
                                // one tile, always last. Example: five images and no tile become
                                // four paths plus "", so the add tile reappears.
                                mData.remove("");
                                //先把空字符串删除，然后添加一条，否则当再次添加图片的时候，空字符串排到前面了
                                mData.add("");
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }
}
