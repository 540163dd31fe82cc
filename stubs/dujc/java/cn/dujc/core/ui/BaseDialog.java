// Stand-in for the cn.dujc base library, written from the app's calls: the base of the app's dialogs.
package cn.dujc.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.content.IRootViewSetup;
import cn.dujc.core.util.ContextUtil;

public abstract class BaseDialog extends Dialog implements IBaseUI {

    protected Context mContext;
    View mRootView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /** The views come to life on the first show(). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int viewId = getViewId();
        View root = viewId != 0 ? LayoutInflater.from(getContext()).inflate(viewId, null) : getViewV();
        if (root == null) return;
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        mRootView = root;
        IRootViewSetup setup = Core.rootViewSetup();
        if (setup != null) setup.setup(this, root);
        initBasic(savedInstanceState);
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
