/*
 * Shows one splash ad, passed in as a serialized IndexAdEntity, with a countdown that leaves the
 * splash once it reports one second or less. Leaving, by countdown or by the skip button, goes
 * through goApp. goApp pauses the countdown and hands routing back to
 * LauncherActivity.onTaskExecute, or chooses between main and login itself when another activity
 * hosts the fragment. Tapping the image opens the ad link in WebActivity.
 */
package com.quaviRo.bingo.ui.launcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.LogUtil;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.IndexAdEntity;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.WebActivity;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.LoginByWXActivity;
import com.pelvovio.bingo.R;

/**
 * 开屏广告
 */
public class LauncherFragment extends BaseFragment {
    private static final String EXTRA_AD = "EXTRA_AD";

    /**
     * Putting the entity in the arguments Bundle keeps it available if the fragment is re-created.
     */
    public static LauncherFragment newInstance(IndexAdEntity adEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_AD, adEntity);
        LauncherFragment fragment = new LauncherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_image) ImageView mIvImage;
    @BindView(R.id.ctv_countdown) CountdownTextView mCtvCountdown;
    @BindView(R.id.qmui_fl_skip) View mQmuiFlSkip;

    private IndexAdEntity mAdEntity;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // With no ad in the arguments, the fragment moves on at once through goApp.
        mAdEntity = (IndexAdEntity) extras().get(EXTRA_AD);
        if (mAdEntity != null) {
            String url = mAdEntity.getImage_url();
            LogUtil.d("------------" + url);
            // The suffix check covers only ".gif" and ".GIF", so a url ending in ".Gif" is loaded
            // as a still image with the launcher_full placeholder.
            if (!TextUtils.isEmpty(url) && (url.endsWith(".gif") || url.endsWith(".GIF"))) {
                ImageHelper.loadGif(mIvImage, url, null);
            } else {
                ImageHelper.loadImagePlaceholder(mIvImage, url, R.mipmap.launcher_full);
            }
            // second arrives as a string. For example, "5" sets a 5-second delay and labels the
            // view "5s跳过".
            mCtvCountdown.setDelayInSecond(Numbers.stringToInt(mAdEntity.getSecond()));
            mCtvCountdown.setText(StringUtil.concat(mAdEntity.getSecond(), "s跳过"));
            mCtvCountdown.setOnCountdownListener(new CountdownTextView.OnCountdownListenerImpl() {
                @Override
                public void onCounting(int second) {
                    // Fires on the tick that reports 1 or less, so leaving happens before any tick
                    // of 0.
                    if (second <= 1) {
                        goApp();
                    }
                }
            });
            mCtvCountdown.start();
            // The skip area is made visible only on the ad path.
            mQmuiFlSkip.setVisibility(View.VISIBLE);
        } else {
            goApp();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_launcher;
    }

    @OnClick({R.id.iv_image, R.id.qmui_fl_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // A tap does nothing when the ad has no link.
                if (mAdEntity != null && !TextUtils.isEmpty(mAdEntity.getUrl())) {
                    starter().with("EXTRA_BOOL_LAUNCHER", true)
                            .with("EXTRA_URL", mAdEntity.getUrl())
                            .with("EXTRA_TITLE", mAdEntity.getTitle())
                            .go(WebActivity.class, true);
                }
                break;
            case R.id.qmui_fl_skip:
                goApp();
                break;
        }
    }

    private void goApp() {
        LogUtil.d("----------- goApp");
        // The binding's unbind sets mCtvCountdown to null, so a tick or click after teardown only
        // reaches the return log.
        if (mCtvCountdown != null) {
            LogUtil.d("----------- pause");
            mCtvCountdown.pause();
            if (mActivity instanceof LauncherActivity) {
                LogUtil.d("----------- onTaskExecute");
                ((LauncherActivity) mActivity).onTaskExecute();
            } else {
                LogUtil.d("----------- goApp");
                if (!TextUtils.isEmpty(PreferencesUtils.getToken(mActivity))) {
                    starter().go(MainActivity.class, true);
                } else {
                    starter().go(LoginByWXActivity.class, true);
                }
            }
        } else {
            LogUtil.d("----------- return");
        }
    }
}
