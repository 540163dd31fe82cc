/*
 * Static helpers that load images into an ImageView, or into a standalone Bitmap, through the
 * generated GlideApp request API. Each public overload picks an Options preset (default,
 * placeholder, rounded, circle, avatar or sized) and funnels into a loadImage or loadGif variant
 * that takes an explicit Options. Those variants drop the request when the view is null or its
 * context resolves to a finishing activity, and otherwise hand the built request to requestImage.
 * requestImage lets the Options reshape the request before it is sent to the view or target. The
 * getBitmap methods load without a view and report the result through GetBitmapCallback.
 */
package com.quaviRo.bingo.common.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.dujc.core.util.ContextUtil;

import com.quaviRo.bingo.common.image.options.AvatarOptions;
import com.quaviRo.bingo.common.image.options.CircleOptions;
import com.quaviRo.bingo.common.image.options.DefaultOptions;
import com.quaviRo.bingo.common.image.options.Options;
import com.quaviRo.bingo.common.image.options.PlaceholderOptions;
import com.quaviRo.bingo.common.image.options.RoundedOptions;
import com.quaviRo.bingo.common.image.options.SizeOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageHelper {

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private ImageHelper() {
    }

    /**
     * Only a non-empty URL ending in lowercase ".gif" goes down the GIF path: "a/b.gif" is loaded
     * as an animated GIF, while "a/b.GIF", null and "" all take the static-image path with default
     * options.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            // Passing null options makes requestImage send the builder into the view as it is,
            // with no size, placeholder or transform applied.
            loadGif(imageView, url, null/*gif 资源不限制大小*/);
        } else {
            loadImage(imageView, url, DefaultOptions.get());
        }
    }

    public static void loadImage(ImageView imageView, File url) {
        loadImage(imageView, url, DefaultOptions.get());
    }

    /**
     * The int is handed to Glide's load(int), so it is treated as a resource id rather than a
     * path.
     */
    public static void loadImage(ImageView imageView, int url) {
        loadImage(imageView, url, DefaultOptions.get());
    }

    /**
     * The same placeholder resource id is passed to PlaceholderOptions for all three source types
     * below.
     */
    public static void loadImagePlaceholder(ImageView imageView, String url, int placeholder) {
        loadImage(imageView, url, PlaceholderOptions.get(placeholder));
    }

    public static void loadImagePlaceholder(ImageView imageView, int url, int placeholder) {
        loadImage(imageView, url, PlaceholderOptions.get(placeholder));
    }

    public static void loadImagePlaceholder(ImageView imageView, File url, int placeholder) {
        loadImage(imageView, url, PlaceholderOptions.get(placeholder));
    }

    /**
     * The view's context goes to RoundedOptions along with the radius; the Fixed variants further
     * down differ only in passing no context.
     */
    public static void loadImageRound(ImageView imageView, String url, int round) {
        loadImage(imageView, url, new RoundedOptions(imageView.getContext(), round));
    }

    public static void loadImageRound(ImageView imageView, int url, int round) {
        loadImage(imageView, url, new RoundedOptions(imageView.getContext(), round));
    }

    public static void loadImageRound(ImageView imageView, File url, int round) {
        loadImage(imageView, url, new RoundedOptions(imageView.getContext(), round));
    }

    /**
     * A new CircleOptions is created per call, so no options instance is shared between requests.
     */
    public static void loadImageCircle(ImageView imageView, String url) {
        loadImage(imageView, url, new CircleOptions());
    }

    public static void loadImageCircle(ImageView imageView, int url) {
        loadImage(imageView, url, new CircleOptions());
    }

    public static void loadImageCircle(ImageView imageView, File url) {
        loadImage(imageView, url, new CircleOptions());
    }

    public static void loadAvatar(ImageView imageView, String url) {
        loadImage(imageView, url, new AvatarOptions());
    }

    public static void loadAvatar(ImageView imageView, int url) {
        loadImage(imageView, url, new AvatarOptions());
    }

    public static void loadAvatar(ImageView imageView, File url) {
        loadImage(imageView, url, new AvatarOptions());
    }

    /**
     * Same as loadImageRound except that RoundedOptions is built from the radius alone, without a
     * context.
     */
    public static void loadImageRoundFixed(ImageView imageView, String url, int round) {
        loadImage(imageView, url, new RoundedOptions(round));
    }

    public static void loadImageRoundFixed(ImageView imageView, int url, int round) {
        loadImage(imageView, url, new RoundedOptions(round));
    }

    public static void loadImageRoundFixed(ImageView imageView, File url, int round) {
        loadImage(imageView, url, new RoundedOptions(round));
    }

    /**
     * The view's context goes to SizeOptions with the requested width and height; loadImageFixed
     * differs only in leaving out the context.
     */
    public static void loadImage(ImageView imageView, String url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(imageView.getContext(), width, height));
    }

    public static void loadImage(ImageView imageView, File url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(imageView.getContext(), width, height));
    }

    public static void loadImage(ImageView imageView, int url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(imageView.getContext(), width, height));
    }

    /**
     * Uses the context-free SizeOptions.get(width, height) in place of the context-taking form
     * used by loadImage above.
     */
    public static void loadImageFixed(ImageView imageView, String url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(width, height));
    }

    public static void loadImageFixed(ImageView imageView, int url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(width, height));
    }

    public static void loadImageFixed(ImageView imageView, File url, int width, int height) {
        loadImage(imageView, url, SizeOptions.get(width, height));
    }

    /**
     * asGif makes Glide decode the source as an animated GIF rather than as a static drawable.
     */
    public static void loadGif(ImageView imageView, String url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        // getActivity may return null, for example for an application context; in that case the
        // finishing check is skipped and the load goes ahead.
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).asGif().load(url),
                imageView,
                options);
    }

    public static void loadGif(ImageView imageView, int url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).asGif().load(url),
                imageView,
                options);
    }

    public static void loadGif(ImageView imageView, File url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).asGif().load(url),
                imageView,
                options);
    }

    public static void loadGif(ImageView imageView, Uri url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).asGif().load(url),
                imageView,
                options);
    }

    /**
     * All String overloads other than the GIF route end here; the other source types follow the
     * same guard-then-request sequence.
     */
    public static void loadImage(ImageView imageView, String url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).load(url),
                imageView,
                options);
    }

    public static void loadImage(ImageView imageView, int url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).load(url),
                imageView,
                options);
    }

    public static void loadImage(ImageView imageView, File url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).load(url),
                imageView,
                options);
    }

    /**
     * Uri overload with no convenience wrappers; callers must pass the Options themselves, and
     * null means no customisation.
     */
    public static void loadImage(ImageView imageView, Uri url, Options options) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        requestImage(
                GlideApp.with(context).load(url),
                imageView,
                options);
    }

    /**
     * Loads url into a Bitmap with no view and reports through callback: the bitmap on success,
     * null on failure or clear. If the activity is finishing, it returns without ever calling
     * back. The callback is held for this call only, so overlapping calls each get their own
     * result.
     */
    public static void getBitmap(Context context, String url, GetBitmapCallback callback) {
        // Unlike the view loaders there is no null check on context before it is resolved and
        // passed to GlideApp.with.
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        // A one-element array serves as a mutable slot that the anonymous target and listener
        // below can both read and clear, which a captured final local cannot allow.
        final GetBitmapCallback[] pending = {callback};
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                // The null check plus clearing lets the target and the listener together report at
                // most once per call.
                if (pending[0] != null) {
                    pending[0].onGetBitmap(null);
                    pending[0] = null;
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                    transition) {
                if (pending[0] != null) {
                    pending[0].onGetBitmap(resource);
                    pending[0] = null;
                }
            }
        };
        // Failure is reported here because the target overrides only the ready and cleared
        // callbacks.
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                        Target<Bitmap> target, boolean isFirstResource) {
                if (pending[0] != null) {
                    pending[0].onGetBitmap(null);
                    pending[0] = null;
                }
                // Returning false leaves Glide's normal failure handling on the target in place;
                // the callback has already been cleared, so it is not reported twice.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                                           Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                // Returning false lets Glide go on to deliver the bitmap to the target's
                // onResourceReady, which is where the callback fires.
                return false;
            }
        };
        // skipMemoryCache(true) keeps the bitmap out of Glide's memory cache, so each call decodes
        // afresh. The placeholder drawable that reaches onLoadCleared is ignored by the target.
        requestImage(
                GlideApp.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(url),
                target, listener,
                new PlaceholderOptions(com.pelvovio.bingo.R.mipmap.ic_launcher));
    }

    /**
     * Unlike getBitmap, the callback is not cleared after use, so if the target is cleared after a
     * success it is called again with null.
     */
    public static void getBitmap2(Context context, String picUrl, GetBitmapCallback getBitmapCallback) {
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // A null callback is allowed here; the load still runs and nothing is reported.
                if (getBitmapCallback != null) {
                    getBitmapCallback.onGetBitmap(null);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                    transition) {
                if (getBitmapCallback != null) {
                    getBitmapCallback.onGetBitmap(resource);
                }
            }
        };
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                        Target<Bitmap> target, boolean isFirstResource) {
                if (getBitmapCallback != null) {
                    getBitmapCallback.onGetBitmap(null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                                           Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        };
        requestImage(GlideApp.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(picUrl),
                target, listener,
                new PlaceholderOptions(com.pelvovio.bingo.R.mipmap.ic_launcher));
    }

    /**
     * Resource-id version of the one-shot getBitmap; only the loaded source differs from the
     * String version.
     */
    public static void getBitmap(Context context, int url, GetBitmapCallback callback) {
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        final GetBitmapCallback[] pending = {callback};
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (pending[0] != null) {
                    pending[0].onGetBitmap(null);
                    pending[0] = null;
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                    transition) {
                if (pending[0] != null) {
                    pending[0].onGetBitmap(resource);
                    pending[0] = null;
                }
            }
        };
        RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                        Target<Bitmap> target, boolean isFirstResource) {
                if (pending[0] != null) {
                    pending[0].onGetBitmap(null);
                    pending[0] = null;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                                           Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
                                           boolean isFirstResource) {
                return false;
            }
        };
        // Same request shape as the String version: a bitmap load that bypasses the memory cache,
        // with the launcher-icon placeholder options.
        requestImage(GlideApp.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(url),
                target, listener,
                new PlaceholderOptions(com.pelvovio.bingo.R.mipmap.ic_launcher));
    }

    /**
     * Options.custom may return null, which means "no customisation"; in that case, or when
     * options is null, the builder is sent to the view unchanged.
     */
    private static void requestImage(
            final GlideRequest requestBuilder,
            final ImageView imageView,
            final Options options) {
        if (options != null && options.custom(requestBuilder) != null) {
            options.custom(requestBuilder).into(imageView);
        } else {
            requestBuilder.into(imageView);
        }
    }

    /**
     * The listener is attached after customisation and before into(target), so it sees the final
     * request's failures and successes.
     */
    private static void requestImage(
            final GlideRequest requestBuilder,
            final Target target,
            final RequestListener listener,
            final Options options) {
        if (options != null && options.custom(requestBuilder) != null) {
            options.custom(requestBuilder).listener(listener).into(target);
        } else {
            requestBuilder.listener(listener).into(target);
        }
    }

    /**
     * Receives the loaded bitmap, or null when the load fails or the target is cleared.
     */
    public interface GetBitmapCallback {
        void onGetBitmap(Bitmap bitmap);
    }
}
