/*
 * Opens the Matisse image picker and turns its result into compressed JPEG cache files. Callers
 * start the picker with pickImage and a request code, then pass the result Intent to getResult.
 * getResult shows a loading indicator, compresses each picked Uri on an AsyncTask and delivers the
 * list of files on the main thread. Options is a sized Glide preset that also uses one drawable as
 * placeholder, error and fallback image.
 */
package com.quaviRo.bingo.common.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import cn.dujc.b720.R;
import cn.dujc.core.util.BitmapUtil;

import com.quaviRo.bingo.common.image.options.SizeOptions;
import com.quaviRo.bingo.common.toast.Loading;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickerHelper {

    private PickerHelper() {
    }

    /**
     * Reads the picked Uris out of the Intent that the picker returns.
     */
    @Deprecated
    private static List<Uri> getResult(Intent data) {
        return Matisse.obtainResult(data);
    }

    /**
     * The callback is invoked on the main thread from onPostExecute, after the loading indicator
     * is hidden.
     */
    public static void getResult(final Context context, Intent data, final OnCompressedCallback callback) {
        List<Uri> pickedUriList = getResult(data);
        // When no list comes back, nothing is shown and the callback is never called.
        if (pickedUriList != null) {
            Loading.show(context, "图片压缩中……");
            // An empty pick list still runs the task: it receives a zero-length array, returns an
            // empty list and shows then hides the loading indicator.
            new AsyncTask<Uri, Void, List<File>>() {

                @Override
                protected List<File> doInBackground(Uri... params) {
                    if (params != null && params.length > 0) {
                        List<File> fileList = new ArrayList<>(params.length);
                        for (Uri uriTemp : params) {
                            File newFile = BitmapUtil.createCompressedCacheFile(context,
                                    uriTemp,
                                    960,
                                    80,
                                    Bitmap.CompressFormat.JPEG,
                                    "com.pelvovio.bingo.file_provider");
                            // Uris that fail to compress are dropped, so the list can be shorter
                            // than the number of images picked.
                            if (newFile != null) {
                                fileList.add(newFile);
                            }
                        }
                        return fileList;
                    }
                    return Collections.emptyList();
                }

                @Override
                protected void onPostExecute(List<File> fileList) {
                    // The indicator is hidden before the callback so the callback can show its own
                    // UI.
                    Loading.hide(context);
                    callback.onCompressed(fileList);
                }
            }.execute(pickedUriList.toArray(new Uri[pickedUriList.size()]));
        }
    }

    private static void pickImage(Matisse matisse,
                                  Resources resources,
                                  int maxSelectable,
                                  boolean capture,
                                  int requestCode) {
        // Images only, with countable selection up to maxSelectable and an optional camera entry
        // whose output goes through the given file provider authority. The result returns to the
        // caller's onActivityResult under requestCode.
        matisse
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(maxSelectable)
                .capture(capture)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.b240))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .captureStrategy(new CaptureStrategy(false, "com.pelvovio.bingo.file_provider"))
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .pauseOnScrolling(true)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    /**
     * Activity and Fragment entry points differ only in how the picker is bound and where
     * resources come from.
     */
    public static void pickImage(Activity activity, int maxSelectable, boolean capture, int requestCode) {
        pickImage(Matisse.from(activity), activity.getResources(), maxSelectable, capture, requestCode);
    }

    public static void pickImage(Fragment fragment, int maxSelectable, boolean capture, int requestCode) {
        pickImage(Matisse.from(fragment), fragment.getResources(), maxSelectable, capture, requestCode);
    }

    public interface OnCompressedCallback {
        /**
         * 多文件压缩回调通知
         *
         * @param fileList 文件列表
         */
        void onCompressed(List<File> fileList);
    }

    /**
     * Applies the placeholder only when both the parent's request and the drawable are non-null;
     * centerCrop is added only in that same case.
     */
    public static class Options extends SizeOptions {

        private final Drawable mPlaceholder;

        public Options(Drawable placeholder, int width, int height) {
            super(width, height);
            mPlaceholder = placeholder;
        }

        @Override
        public GlideRequest custom(GlideRequest requestBuilder) {
            final GlideRequest result = super.custom(requestBuilder);
            if (result != null && mPlaceholder != null) {
                result.centerCrop().error(mPlaceholder).fallback(mPlaceholder).placeholder(mPlaceholder);
            }
            return result;
        }
    }
}
