/*
 * Splash screen that picks the next screen from the launch intent and the saved login token, while
 * it also requests a splash ad. When the ad request returns data, cancelTask is called and
 * LauncherFragment is placed in the container. That fragment calls onTaskExecute back when its
 * countdown ends or the ad is skipped. For logged-in users, deep links carrying type, orders_code
 * and ri_id open a detail screen; for everyone else those values are handed to the login screen.
 */
package com.quaviRo.bingo.ui.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.dujc.core.ui.TitleCompat;
import cn.dujc.core.ui.base.SingleTaskActivity;
import cn.dujc.core.util.LogUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.IndexAdEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.LoginByWXActivity;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.pelvovio.bingo.R;

/**
 * 开屏广告
 */
public class LauncherActivity extends SingleTaskActivity {

    @BindView(R.id.fl_ad_container) FrameLayout mFlAdContainer;


    @Override
    public TitleCompat initTransStatusBar() {
        // The base setup may return null, so the transparent color is applied only when a
        // TitleCompat exists.
        TitleCompat titleCompat = super.initTransStatusBar();
        if (titleCompat != null) {
            titleCompat.setFakeStatusBarColor(Color.TRANSPARENT);
        }
        return titleCompat;
    }

    @Override public int getViewId() {
        return R.layout.activity_launcher;
    }

    @Override protected boolean fullScreen() {
        return true;
    }

    @Override public View initToolbar(ViewGroup container) {
        return null;
    }

    @Override public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        // The request runs asynchronously after base setup; a response with data later swaps in
        // the ad fragment.
        loadAd();
    }

    @Override public void onTaskExecute() {
        Intent intent = getIntent();
        // Query parameters are read only for ACTION_VIEW launches. For example, a VIEW uri with
        // type=2, ri_id=5 and orders_code=A, with a token present, opens
        // DemandSupplyDetailActivity for ri_id 5 and order code A.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String paramType = uri.getQueryParameter("type");
                String paramOrderCode = uri.getQueryParameter("orders_code");
                String paramRiId = uri.getQueryParameter("ri_id");
                // A non-empty stored token counts as logged in.
                if (!TextUtils.isEmpty(PreferencesUtils.getToken(mActivity))) {
                    if ("1".equals(paramType)) {
                        // Type 1 forwards both ids as extras under their lower-case query names.
                        starter().with("orders_code", paramOrderCode).with("ri_id", paramRiId)
                                .go(InfoDetailActivity.class, true);
                    } else if ("2".equals(paramType)) {
                        DemandSupplyDetailActivity.startThisActivity(mActivity, paramRiId, paramOrderCode);
                        // This branch uses the detail screen's own start method, so the launcher
                        // finishes itself explicitly.
                        finish();
                    } else if (!TextUtils.isEmpty(PreferencesUtils.getToken(mActivity))) {
                        starter().go(MainActivity.class, true);
                    } else {
                        starter().go(LoginByWXActivity.class, true);
                    }
                } else {
                    // Without a token, the three deep-link values go to the login screen under
                    // upper-case keys.
                    starter().with("RI_ID", paramRiId).with("ORDERS_CODE", paramOrderCode).with("TYPE", paramType).go(LoginByWXActivity.class, true);
                }
            }
        } else if (!TextUtils.isEmpty(PreferencesUtils.getToken(mActivity))) {
            LogUtil.d("----------- MainActivity");
            starter().go(MainActivity.class, true);
        } else {
            LogUtil.d("----------- LoginByPhoneActivity");
            starter().go(LoginByWXActivity.class, true);
        }
    }

    private void setupAd(IndexAdEntity adEntity) {
        // commitAllowingStateLoss lets the replace go through even if the response arrives after
        // the activity state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_ad_container, LauncherFragment.newInstance(adEntity))
                .commitAllowingStateLoss();
    }

    private void loadAd() {
        HttpHelper.getApi().advertIndex().enqueue(new SingleCallback<Result<IndexAdEntity>>() {
            @Override public void onSuccess(Result<IndexAdEntity> result) {
                // The ad appears only when data is non-null; a null result, null data or a failure
                // leaves the pending task uncancelled.
                if (result != null) {
                    IndexAdEntity adEntity = result.getData();
                    if (adEntity != null) {
                        cancelTask();
                        setupAd(adEntity);
                    }
                }
            }

            @Override public void onFailure(String errorNo, String strMsg, Result<IndexAdEntity> indexAdEntityResult) {

            }
        });
    }
}
