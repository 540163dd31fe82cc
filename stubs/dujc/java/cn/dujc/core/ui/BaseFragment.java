// Stand-in for the cn.dujc base library, written from the app's calls: the base of the app's fragments.
package cn.dujc.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.content.IRootViewSetup;
import cn.dujc.zxing.R;

public abstract class BaseFragment extends Fragment implements IBaseUI {

    protected Activity mActivity;
    protected View mRootView;
    private View mToolbar;
    private PermissionKeeperImpl mPermissionKeeper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int viewId = getViewId();
        View content = viewId != 0 ? inflater.inflate(viewId, container, false) : getViewV();
        mToolbar = initToolbar(container);
        if (mToolbar != null && content != null) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(mToolbar);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content = root;
        }
        mRootView = content;
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IRootViewSetup setup = Core.rootViewSetup();
        if (setup != null) setup.setup(this, view);
        initBasic(savedInstanceState);
    }

    @Override
    public View getViewV() {
        return null;
    }

    /** A toolbar of the fragment's own; none by default. */
    public View initToolbar(ViewGroup parent) {
        return null;
    }

    public void setTitle(CharSequence title) {
        if (mActivity != null) mActivity.setTitle(title);
        View view = mToolbar == null ? null : mToolbar.findViewById(R.id.core_toolbar_title_id);
        if (view instanceof TextView) ((TextView) view).setText(title);
    }

    public void showFragment(@IdRes int containerId, Fragment fragment) {
        FragmentShower.show(getChildFragmentManager(), containerId, fragment);
    }

    @Override
    public IStarter starter() {
        return new StarterImpl(this);
    }

    @Override
    public IParams extras() {
        return new ParamsImpl(getArguments());
    }

    @Override
    public IPermissionKeeper permissionKeeper() {
        if (mPermissionKeeper == null) mPermissionKeeper = new PermissionKeeperImpl(this, requireActivity(), this);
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
