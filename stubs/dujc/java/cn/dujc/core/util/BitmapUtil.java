// Stand-in for the cn.dujc base library, written from the app's calls: bitmap decoding, shrinking and saving.
package cn.dujc.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Decodes with a sample size that keeps the image at least reqWidth x reqHeight; 0 leaves a side free. */
    public static Bitmap decodeSmallerFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        while ((reqWidth <= 0 || width / (sample * 2) >= reqWidth)
                && (reqHeight <= 0 || height / (sample * 2) >= reqHeight)
                && (reqWidth > 0 || reqHeight > 0)) {
            sample *= 2;
        }
        return sample;
    }

    /** Scales the bitmap down until its JPEG form fits in maxKb. */
    public static Bitmap shrinkImage(Bitmap src, int maxKb, boolean recycleSrc) {
        if (src == null) return null;
        Bitmap result = src;
        while (jpegSize(result) > maxKb * 1024L && result.getWidth() > 8 && result.getHeight() > 8) {
            Bitmap smaller = Bitmap.createScaledBitmap(result, result.getWidth() * 3 / 4, result.getHeight() * 3 / 4, true);
            if (result != src) result.recycle();
            result = smaller;
        }
        if (recycleSrc && result != src) src.recycle();
        return result;
    }

    private static long jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.size();
    }

    /** Draws an unattached view at its own measured size. */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Copies the image of the uri, at most maxSide on its longer side, into the cache; null on failure. */
    public static File createCompressedCacheFile(Context c, Uri uri, int maxSide, int quality, Bitmap.CompressFormat f, String fileProviderAuthority) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = c.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = c.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            String suffix = f == Bitmap.CompressFormat.PNG ? ".png" : f == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File dest = File.createTempFile("compressed_", suffix, c.getCacheDir());
            String path = saveBitmapToFile(c, bitmap, fileProviderAuthority, dest, f, quality, true);
            return path == null ? null : dest;
        } catch (Exception e) {
            return null;
        }
    }

    /** The path written, or null on failure. */
    public static String saveBitmapToFile(Context c, Bitmap b, String fileProviderAuthority, File dest, Bitmap.CompressFormat f, int quality, boolean recycle) {
        if (b == null || dest == null) return null;
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return null;
        try (OutputStream out = new FileOutputStream(dest)) {
            if (!b.compress(f, quality, out)) return null;
            return dest.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            if (recycle) b.recycle();
        }
    }
}
