/*
 * Shows a gift offer with an image, title, subtitle and hint, and reports the user's choice for
 * one gift id to the server. show(...) stores the values and fills the views, and initBasic
 * replays the stored values, so text appears whichever of the two runs first. Both buttons call
 * setGiftStatus, "1" to accept and "2" to decline, and then close the dialog right away without
 * waiting for the response. Outside taps and back presses cannot dismiss it, because the cancel
 * setters are overridden to force false.
 */
package com.quaviRo.bingo.ui.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class GiftDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mIvImage;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView mTvHint;
    private String mTitle, mSubtitle, mHint, mImageUrl, mId;

    public GiftDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Both calls go through the overrides below, which pass false whatever argument they are
        // given.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.btn_negative).setOnClickListener(this);
        findViewById(R.id.btn_positive).setOnClickListener(this);
        mIvImage = findViewById(R.id.iv_image);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubtitle = findViewById(R.id.tv_subtitle);
        mTvHint = findViewById(R.id.tv_hint);
        // Views found above may be bound after show(...) has stored values, so the stored values
        // are applied here.
        updateUI(mTitle, mSubtitle, mHint, mImageUrl, mId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_negative:
                // 不领取
                setGiftStatus("2");
                break;
            case R.id.btn_positive:
                // 领取
                setGiftStatus("1");
                break;
        }
        // Runs for both buttons right after the request is queued, so the dialog closes whether
        // the request succeeds or fails.
        dismiss();
    }

    // The dialog can only be closed through its buttons
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The argument is ignored, so no caller can make the dialog cancel on an outside touch.
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    public void show(String title, String subtitle, String hint, String imageUrl, String id) {
        // Called before the fields are set; the null checks in updateUI skip views that are not
        // bound yet.
        show();
        mTitle = title;
        mSubtitle = subtitle;
        mHint = hint;
        mImageUrl = imageUrl;
        mId = id;
        updateUI(title, subtitle, hint, imageUrl, id);
    }

    /**
     * A null or empty value leaves that view's text as it was, so a second show with an empty
     * title keeps the earlier one. The id is always overwritten, even with null.
     */
    private void updateUI(String title, String subtitle, String hint, String imageUrl, String id) {
        if (mIvImage != null && !TextUtils.isEmpty(imageUrl)) {
            ImageHelper.loadImage(mIvImage, imageUrl);
        }
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (mTvSubtitle != null && !TextUtils.isEmpty(subtitle)) {
            mTvSubtitle.setText(subtitle);
        }
        if (mTvHint != null && !TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        }
        mId = id;
    }

    /**
     * Sends the token, the current id and the status; both callbacks are empty, so the outcome is
     * never shown to the user.
     */
    private void setGiftStatus(String status) {
        HttpHelper.getApi()
                .voucherReceiveGift(PreferencesUtils.getToken(mContext), mId, status)
                .enqueue(new SingleCallback<Result<Object>>() {

                    @Override
                    public void onSuccess(Result<Object> value) {

                    }

                    @Override
                    public void onFailure(String errCode, String errMsg, Result<Object> errData) {

                    }
                });
    }

}
