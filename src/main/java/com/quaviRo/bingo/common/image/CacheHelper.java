package com.quaviRo.bingo.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps bitmaps as PNG files in the app's cache folder, one file per key.
 */
public class CacheHelper {

    private final File mDir;

    private CacheHelper(Context context) {
        mDir = new File(context.getApplicationContext().getCacheDir(), "bitmaps");
    }

    public static CacheHelper get(Context context) {
        return new CacheHelper(context);
    }

    /**
     * Writes the bitmap under key, replacing an older one. Returns the file, or null when it could
     * not be written.
     */
    public File saveBitmapFile(String key, Bitmap bitmap) {
        if (bitmap == null || (!mDir.exists() && !mDir.mkdirs())) {
            return null;
        }
        File file = new File(mDir, key + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
