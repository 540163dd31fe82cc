/*
 * Shows a message dialog with a text box and a grid of up to five pictures, where an empty string
 * at the end of the picture list marks the add-picture slot. The host passes in pictures through
 * setImage. It gets add-slot taps and checked text back through the two listener interfaces.
 * setImage needs initBasic to have found the views and built the grid adapter first.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgDialog extends BaseDialog {
    /**
     * Cap on real pictures; the add slot is only kept while the list holds fewer entries than
     * this.
     */
    public static final int LEAVE_MSG_IMG_COUNT = 5;
    ImageView mBtnClose;
    TextView mTvTitle;
    EditText mEditInfoDetail;
    WrapContentGridView mGridviewUploadPublishImageList;
    Button mBtnToJoin;

    /**
     * Real picture URLs in the order they were added, followed by at most one empty placeholder
     * while there is room.
     */
    private List<String> mAdPhotoList = new ArrayList<>();
    private PublishInfoAdapter mPublishAdInfoAdapter;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The dialog ignores outside taps and the back key, so it can only be closed by the close
        // button or by the host calling dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnClose = findViewById(R.id.btn_close);
        mEditInfoDetail = findViewById(R.id.edit_info_detail);
        mGridviewUploadPublishImageList = findViewById(R.id.gridview_upload_publish_image_list);
        mBtnToJoin = findViewById(R.id.btn_to_join);
        // Both helpers use the views found above, so they must run after the lookups.
        initListener();
        initGridView();
    }


    public interface OnImageClickListener {
        void onClick(List<String> list);
    }

    public interface OnSubmitClickListener {
        void onClick(String content);
    }

    public LeaveMsgDialog(Context context) {
        super(context);
    }

    /**
     * The placeholder is taken out and put back after the new URL, so the add slot stays last. For
     * example, ["a",""] plus "b" becomes ["a","b",""]. A fifth picture leaves five real entries
     * and no slot.
     */
    public void setImage(String imageUrl) {
        mAdPhotoList.remove("");
        mAdPhotoList.add(imageUrl);
        if (mAdPhotoList.size() < LEAVE_MSG_IMG_COUNT) {
            mAdPhotoList.add("");
        }
        mPublishAdInfoAdapter.notifyDataSetChanged();
    }


    private void initListener() {
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnToJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditInfoDetail.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    QToast.showToast("请输入留言内容");
                    return;
                }
                // Only the length is checked here: ten or more characters go to the submit
                // listener, and the dialog is not dismissed.
                if (content.length() < 10) {
                    QToast.showToast("留言内容需要大于10个字符");
                    return;
                }
                if (mOnSubmitClickListener != null) {
                    mOnSubmitClickListener.onClick(content);
                }
            }
        });
    }

    private void initGridView() {
        //初始化九宫格图片
        if (mAdPhotoList.size() < LEAVE_MSG_IMG_COUNT) {
            mAdPhotoList.add("");
        }
        mPublishAdInfoAdapter = new PublishInfoAdapter(mAdPhotoList);
        mPublishAdInfoAdapter.setLimit(LEAVE_MSG_IMG_COUNT);
        mGridviewUploadPublishImageList.setAdapter(mPublishAdInfoAdapter);
        mGridviewUploadPublishImageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String img = mPublishAdInfoAdapter.getItem(position);
                // An empty item is the add slot. A filled one is shown full screen. Its grid
                // position also works as an index into getImageList, because the placeholder only
                // ever sits after the real pictures.
                if (TextUtils.isEmpty(img)) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onClick(mAdPhotoList);
                    }
                } else {
                    // 图片显示详情
                    ShowImageActivity.start(mContext, (ArrayList<String>) getImageList(), position);
                }
            }
        });
    }

    public List<String> getImageList() {
        // Works on a copy, so removing the placeholder does not change the grid's list.
        List<String> imgs = new ArrayList<>(mAdPhotoList);
        imgs.remove("");
        return imgs;
    }


    private OnImageClickListener mOnImageClickListener;

    void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    private OnSubmitClickListener mOnSubmitClickListener;

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        mOnSubmitClickListener = onSubmitClickListener;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_leave_msg;
    }
}
