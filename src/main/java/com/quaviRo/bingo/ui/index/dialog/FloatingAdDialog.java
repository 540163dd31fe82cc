/*
 * A dialog that shows one floating image loaded from a URL and closes when either the image or the
 * close view is tapped. Tapping the image, unless the dialog was built with justDismiss, also
 * calls finishUntil with MainActivity and, when that activity is found, closes its drawer and
 * switches its index before dismissing. The URL is kept in mImageUrl so that both show(String) and
 * initBasic can load it into the bound ImageView.
 */
package com.quaviRo.bingo.ui.index.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.zxing.R;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.ui.MainActivity;

/**
 * 首页浮动广告弹窗
 */
public class FloatingAdDialog extends BaseDialog {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    private String mImageUrl;
    /**
     * When true, an image tap only dismisses, the same as the close view; the one-argument
     * constructor sets it to false.
     */
    private final boolean mJustDismiss;

    public FloatingAdDialog(Context context) {
        this(context, false);
    }

    public FloatingAdDialog(Context context, boolean justDismiss) {
        super(context);
        mJustDismiss = justDismiss;
    }

    @Override
    public int getViewId() {
        return com.pelvovio.bingo.R.layout.dialog_floating_ad;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        showImage(mImageUrl);
    }

    public void show(String url) {
        show();
        showImage(url);
    }

    @OnClick({R.id.iv_image, com.pelvovio.bingo.R.id.v_close})
    public void onViewClicked(View view) {
        // Only the image view leads to MainActivity, and only when mJustDismiss is false; every
        // click path ends in dismiss().
        if (view.getId() == R.id.iv_image && !mJustDismiss) {
            ActivityStackUtil.getInstance().finishUntil(MainActivity.class);
            MainActivity context = ActivityStackUtil.getInstance().getActivity(MainActivity.class);
            if (context != null) {
                context.closeDrawer();
                context.switchIndexTo(127, true);
            }
        }
        dismiss();
    }

    /**
     * The URL is stored first, so if mIvImage is still null nothing loads now and initBasic later
     * loads the stored URL; the bitmap arrives through ImageHelper's callback and replaces the
     * current image.
     */
    private void showImage(String url) {
        mImageUrl = url;
        if (mIvImage != null) {
            ImageHelper.getBitmap(mContext, mImageUrl, new ImageHelper.GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    mIvImage.setImageBitmap(bitmap);
                }
            });
        }
    }
}
