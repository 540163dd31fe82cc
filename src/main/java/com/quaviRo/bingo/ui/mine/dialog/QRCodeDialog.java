/*
 * Displays a QR code for one or more vouchers in a dialog. show(...) stores the title, hint texts
 * and voucher ids, and updateUI fills the views and starts loadQRCode. loadQRCode joins the
 * non-empty ids with commas, requests QR content from the server with the user token, and draws it
 * as a 500×500 bitmap. While it loads, and after a failure, a status text is shown instead of the
 * image. Tapping that text calls loadQRCode again with the stored ids, and the close icon
 * dismisses the dialog.
 */
package com.quaviRo.bingo.ui.mine.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;
import cn.dujc.zxing.util.ZxingUtils;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class QRCodeDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mIvQrCode;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView mTvQrStatus;
    private TextView mTvHint;
    private TextView mTvHint2;
    private String mTitle, mSubtitle, mHint, mHint2;
    private String[] mVrIds;

    public QRCodeDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        findViewById(R.id.iv_close).setOnClickListener(this);
        mIvQrCode = findViewById(R.id.iv_qr_code);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubtitle = findViewById(R.id.tv_subtitle);
        mTvQrStatus = findViewById(R.id.tv_qr_status);
        mTvHint = findViewById(R.id.tv_hint);
        mTvHint2 = findViewById(R.id.tv_hint2);
        // The status text doubles as a retry button after a failure.
        mTvQrStatus.setOnClickListener(this);
        // Applies values stored by a show(...) call made before the views were bound.
        updateUI(mTitle, mSubtitle, mHint, mHint2, mVrIds);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_qr_status:
                // Re-requests with the last ids; a tap during loading also starts another request.
                loadQRCode(mVrIds);
                break;
        }
    }

    /**
     * The varargs ids may arrive as an empty array, or as null if a null array is passed.
     */
    public void show(String title, String subtitle, String hint, String hint2, String... list) {
        // Runs before the fields are set; updateUI skips views that are still null.
        show();
        mTitle = title;
        mSubtitle = subtitle;
        mHint = hint;
        mHint2 = hint2;
        mVrIds = list;
        updateUI(title, subtitle, hint, hint2, list);
    }

    private void updateUI(String title, String subtitle, String hint, String hint2, String[] list) {
        // A null list skips loading entirely; an empty array still reaches loadQRCode and shows
        // the loading text.
        if (mIvQrCode != null && list != null) {
            loadQRCode(list);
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
        if (mTvHint2 != null && !TextUtils.isEmpty(hint2)) {
            mTvHint2.setText(hint2);
        }
    }

    private void loadQRCode(String[] list) {
        // The loading state is set before the ids are checked, so an empty or all-blank id list
        // leaves "loading" showing and sends no request.
        mTvQrStatus.setVisibility(View.VISIBLE);
        mTvQrStatus.setText("加载二维码中");
        mIvQrCode.setVisibility(View.INVISIBLE);

        if (list == null || list.length == 0) {
            return;
        }

        // Comma-separated list of the non-empty voucher ids
        StringBuilder vcids = new StringBuilder();
        // For {"7", "", "9"} the builder holds "7,9,", and the substring below drops the trailing
        // comma to send "7,9".
        for (String vcid : list) {
            if (!TextUtils.isEmpty(vcid)) {
                vcids.append(vcid).append(',');
            }
        }
        // Every id was null or empty.
        if (vcids.length() == 0) {
            return;
        }

        HttpHelper.getApi()
                .voucherQRCode(PreferencesUtils.getToken(mContext), vcids.substring(0, vcids.length() - 1))
                .enqueue(new SingleCallback<Result<String>>() {

                    @Override
                    public void onSuccess(Result<String> value) {
                        String qr = value.getData();
                        // Empty data leaves the loading text visible and the image hidden.
                        if (mIvQrCode != null && !TextUtils.isEmpty(qr)) {
                            // The returned string is prefixed with "quan:" before it is encoded
                            // into a 500×500 image.
                            Bitmap bitmap = ZxingUtils.createQRCode("quan:" + qr, 500, 500);
                            mIvQrCode.setImageBitmap(bitmap);
                            mIvQrCode.setVisibility(View.VISIBLE);
                            mTvQrStatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg, Result<String> errData) {
                        super.onFailure(errCode, errMsg, errData);
                        // Turns the status into a retry prompt; the image stays invisible.
                        mTvQrStatus.setVisibility(View.VISIBLE);
                        mTvQrStatus.setText("加载二维码失败，点击重拾");
                    }
                });
    }
}
