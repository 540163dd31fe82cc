/*
 * Shows an image loaded from a URL, such as a QR code, with a close icon that dismisses the
 * dialog. The URL comes either from the two-argument constructor, where it is loaded in initBasic,
 * or from show(String), which loads it straight away.
 */
package com.quaviRo.bingo.view.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.pelvovio.bingo.R;

public class QRCodeDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mIvQrCode;
    private String imageUrl;

    public QRCodeDialog(Context context) {
        super(context);
    }

    public QRCodeDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_wechat_qr_code;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        findViewById(R.id.iv_close).setOnClickListener(this);
        mIvQrCode = findViewById(R.id.iv_qr_code);
        updateUI(imageUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * 调用此方法，显示二维码
     */
    public void show(String imageUrl) {
        show();
        updateUI(imageUrl);
    }

    /**
     * 图片显示
     */
    public void updateUI(String imageUrl) {
        // Does nothing until initBasic has found the image view, or when the URL is null or empty.
        // show(String) does not store its URL, so that URL loads only if the view already exists.
        if (mIvQrCode != null && !TextUtils.isEmpty(imageUrl)) {
            ImageHelper.loadImage(mIvQrCode, imageUrl);
        }
    }
}
