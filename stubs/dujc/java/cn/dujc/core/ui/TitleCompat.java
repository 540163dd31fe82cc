// Stand-in for the cn.dujc base library, written from the app's calls: translucent status bar with a painted stand-in bar.
package cn.dujc.core.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

public class TitleCompat {

    private static final String TAG_FAKE = "core_fake_status_bar";

    private final Activity mActivity;
    private final View mFakeStatusBar;

    private TitleCompat(Activity activity, View fakeStatusBar) {
        mActivity = activity;
        mFakeStatusBar = fakeStatusBar;
    }

    /** Lets the content draw under a transparent status bar and puts a status-bar-high view above it. */
    public static TitleCompat setStatusBar(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        boolean fullScreen = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        if (!translucent || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new TitleCompat(activity, null);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View fake = content.findViewWithTag(TAG_FAKE);
        if (fake == null && !fullScreen) {
            int height = statusBarHeight(activity);
            for (int i = 0; i < content.getChildCount(); i++) {
                ViewGroup.LayoutParams params = content.getChildAt(i).getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin += height;
                }
            }
            fake = new View(activity);
            fake.setTag(TAG_FAKE);
            content.addView(fake, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return new TitleCompat(activity, fake);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** true: dark icons on a light bar. */
    public TitleCompat setStatusBarMode(boolean darkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = mActivity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        return this;
    }

    public TitleCompat setFakeStatusBarColor(@ColorInt int color) {
        if (mFakeStatusBar != null) mFakeStatusBar.setBackgroundColor(color);
        return this;
    }
}
