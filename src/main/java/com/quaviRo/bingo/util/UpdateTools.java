package com.quaviRo.bingo.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.AppVersionEntity;
import com.quaviRo.bingo.entity.Result;

/**
 * Asks the server for the latest version and offers the download when it is newer than the
 * installed one.
 */
public class UpdateTools {

    /**
     * Whether the update prompt may show. It shows once, then stays off until a screen sets this
     * back (MainActivity and the login screens do, as they close; the version tap in Settings
     * does before its check).
     */
    public static boolean isShowUpdate = true;

    /**
     * @param showDialog false only checks, without a prompt
     */
    public static void checkUpdate(final Activity activity, final boolean showDialog) {
        HttpHelper.getApi().lastVersion("android").enqueue(new SingleCallback<Result<AppVersionEntity>>() {
            @Override
            public void onSuccess(Result<AppVersionEntity> result) {
                AppVersionEntity version = result == null ? null : result.getData();
                if (version == null || version.getVersion_code() <= installedVersionCode(activity)) {
                    return;
                }
                if (showDialog && isShowUpdate && !activity.isFinishing()) {
                    isShowUpdate = false;
                    showUpdateDialog(activity, version);
                }
            }

            @Override
            public void onFailure(String code, String msg, Result<AppVersionEntity> result) {
                // A failed check is silent: the app works on with the installed version.
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, final AppVersionEntity version) {
        final boolean force = version.getIs_force() == 1;
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.setCancelable(!force);
        dialog.setTitle("发现新版本 " + (version.getVersion_name() == null ? "" : version.getVersion_name()))
                .setMessage(TextUtils.isEmpty(version.getContent()) ? "是否更新到最新版本？" : version.getContent())
                .setPositive("立即更新")
                .setNegtive("以后再说")
                .setSingle(force)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (!TextUtils.isEmpty(version.getUrl())) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                        }
                        if (!force) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
