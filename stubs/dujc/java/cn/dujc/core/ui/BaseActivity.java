// Stand-in for the cn.dujc base library, written from the app's calls: the base of the app's activities.
package cn.dujc.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.back.IBackPressedOperator;
import cn.dujc.core.initializer.content.IRootViewSetup;
import cn.dujc.core.initializer.toolbar.IToolbar;
import cn.dujc.zxing.R;

public abstract class BaseActivity extends AppCompatActivity implements IBaseUI {

    protected Activity mActivity;
    protected View mRootView;
    private View mToolbar;
    private PermissionKeeperImpl mPermissionKeeper;
    private IBackPressedOperator mBackPressedOperator;
    private boolean mBackPressedOperatorAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (fullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int style = toolbarStyle();
        ViewGroup root;
        if (style == 2) {
            root = new FrameLayout(this);
        } else {
            LinearLayout linear = new LinearLayout(this);
            linear.setOrientation(LinearLayout.VERTICAL);
            root = linear;
        }
        View content = createContent(root);
        if (content != null) {
            if (root instanceof LinearLayout) {
                content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            root.addView(content);
        }
        mToolbar = style == 0 ? null : initToolbar(root);
        if (mToolbar != null) {
            if (style == 2) root.addView(mToolbar);
            else root.addView(mToolbar, 0);
        }
        setContentView(root);
        mRootView = root;
        if (mToolbar != null) {
            View back = mToolbar.findViewById(R.id.core_toolbar_back_id);
            if (back != null) back.setOnClickListener(v -> onBackPressed());
            View menu = mToolbar.findViewById(R.id.core_toolbar_menu_id);
            if (menu != null) menu.setVisibility(View.GONE);
            onTitleChanged(getTitle(), 0);
        }
        initTransStatusBar();
        IRootViewSetup setup = Core.rootViewSetup();
        if (setup != null) setup.setup(this, root);
        initBasic(savedInstanceState);
    }

    /** The content view: the layout of getViewId(), or getViewV(). */
    protected View createContent(ViewGroup parent) {
        int viewId = getViewId();
        return viewId != 0 ? LayoutInflater.from(this).inflate(viewId, parent, false) : getViewV();
    }

    @Override
    public View getViewV() {
        return null;
    }

    /** The toolbar view; by default the one of the matching IToolbar. */
    public View initToolbar(ViewGroup parent) {
        IToolbar toolbar = Core.toolbar(this);
        return toolbar == null ? null : toolbar.normal(parent);
    }

    /** 0 no toolbar, 1 toolbar above the content, 2 toolbar over the content. */
    public int toolbarStyle() {
        IToolbar toolbar = Core.toolbar(this);
        return toolbar == null ? 0 : toolbar.toolbarStyle();
    }

    public TitleCompat initTransStatusBar() {
        IToolbar toolbar = Core.toolbar(this);
        TitleCompat compat = TitleCompat.setStatusBar(this, true);
        if (toolbar != null && toolbar.statusBarMode() != 0) {
            compat.setFakeStatusBarColor(toolbar.statusBarColor(this)).setStatusBarMode(toolbar.statusBarMode() == 2);
        }
        return compat;
    }

    protected boolean fullScreen() {
        return false;
    }

    public IBackPressedOperator backPressOperator() {
        return Core.backPressedOperator();
    }

    @Override
    public void onBackPressed() {
        if (!mBackPressedOperatorAsked) {
            mBackPressedOperatorAsked = true;
            mBackPressedOperator = backPressOperator();
        }
        if (mBackPressedOperator != null && mBackPressedOperator.onBackPressed(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbar != null) {
            View view = mToolbar.findViewById(R.id.core_toolbar_title_id);
            if (view instanceof TextView) ((TextView) view).setText(title);
        }
    }

    public void setTitleMenuText(String text, View.OnClickListener listener) {
        View menu = mToolbar == null ? null : mToolbar.findViewById(R.id.core_toolbar_menu_id);
        if (menu == null) return;
        if (menu instanceof TextView) {
            ((TextView) menu).setText(text);
            ((TextView) menu).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (menu instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) menu;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(text);
                    child.setVisibility(View.VISIBLE);
                } else if (child instanceof ImageView) {
                    child.setVisibility(View.GONE);
                }
            }
        }
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(listener);
    }

    public void setTitleMenuIcon(@DrawableRes int icon, View.OnClickListener listener) {
        View menu = mToolbar == null ? null : mToolbar.findViewById(R.id.core_toolbar_menu_id);
        if (menu == null) return;
        if (menu instanceof ImageView) {
            ((ImageView) menu).setImageResource(icon);
        } else if (menu instanceof TextView) {
            ((TextView) menu).setText(null);
            ((TextView) menu).setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else if (menu instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) menu;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(icon);
                    child.setVisibility(View.VISIBLE);
                } else if (child instanceof TextView) {
                    child.setVisibility(View.GONE);
                }
            }
        }
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(listener);
    }

    /** Shows the fragment in the container and hides the others there. */
    public void showFragment(@IdRes int containerId, Fragment fragment) {
        FragmentShower.show(getSupportFragmentManager(), containerId, fragment);
    }

    @Override
    public IStarter starter() {
        return new StarterImpl(this);
    }

    @Override
    public IParams extras() {
        return new ParamsImpl(getIntent() == null ? null : getIntent().getExtras());
    }

    @Override
    public IPermissionKeeper permissionKeeper() {
        if (mPermissionKeeper == null) mPermissionKeeper = new PermissionKeeperImpl(this, this, null);
        return mPermissionKeeper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionKeeper != null) mPermissionKeeper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
    }
}
