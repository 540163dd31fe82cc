// Stand-in for the cn.dujc base library, written from the app's calls: the base of the app's popups.
package cn.dujc.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

import java.util.List;

import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.content.IRootViewSetup;
import cn.dujc.core.util.ContextUtil;

public abstract class BasePopupWindow extends PopupWindow implements IBaseUI {

    protected Context mContext;
    private View mRootView;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    /** The views are made on the first show. */
    private void ensureInit() {
        if (mRootView != null) return;
        int viewId = getViewId();
        View root = viewId != 0 ? LayoutInflater.from(mContext).inflate(viewId, null) : getViewV();
        if (root == null) return;
        mRootView = root;
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        IRootViewSetup setup = Core.rootViewSetup();
        if (setup != null) setup.setup(this, root);
        initBasic(null);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }

    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM);
    }

    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensureInit();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        ensureInit();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public View getViewV() {
        return null;
    }

    @Override
    public IStarter starter() {
        return new StarterImpl(mContext);
    }

    @Override
    public IParams extras() {
        return new ParamsImpl(null);
    }

    @Override
    public IPermissionKeeper permissionKeeper() {
        return new PermissionKeeperImpl(this, ContextUtil.getActivity(mContext), null);
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
    }
}
