/*
 * Hosts a BaseWebFragment that shows a page titled from the "EXTRA_TITLE" extra. The back key goes
 * to the web fragment first. If that fragment does not handle it, the launcher flag decides
 * between starting LoginByWXActivity and closing normally.
 */
package com.quaviRo.bingo.ui.global;

import android.os.Bundle;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.ui.impl.BaseWebFragment;
import cn.dujc.zxing.R;

import com.quaviRo.bingo.view.LoginByWXActivity;

public class WebActivity extends BaseActivity {

    public static final String EXTRA_BOOL_LAUNCHER = "EXTRA_BOOL_LAUNCHER";

    private BaseWebFragment mWebFragment;
    private boolean mLauncher = false;

    @Override
    public void initBasic(Bundle savedInstanceState) {

        mLauncher = extras().get(EXTRA_BOOL_LAUNCHER, false);

        setTitle(extras().get("EXTRA_TITLE", "详情"));

        mWebFragment = new BaseWebFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.core_fl_fragment_container, mWebFragment)
                .commit();

    }

    @Override
    public void onBackPressed() {
        if (mWebFragment != null) {
            // A false return means the fragment did not consume the back press. A null fragment
            // makes back do nothing.
            if (!mWebFragment.onBackPressed()) {
                if (mLauncher) {
                    starter().go(LoginByWXActivity.class, true);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public int getViewId() {
        return R.layout.core_fragment_shell_activity;
    }

}
