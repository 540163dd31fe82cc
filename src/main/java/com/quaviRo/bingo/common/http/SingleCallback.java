/*
 * Adapts Retrofit callbacks to the app's Result wrapper. A response counts as success only if its
 * code equals successCode(), which is "0" by default. Other codes go to the three-argument
 * onFailure, which by default shows the message as a toast. Transport errors are mapped to the
 * codes -99 or -999. operaResult then deals with three codes that end the login session.
 */
package com.quaviRo.bingo.common.http;

import android.app.Activity;
import android.content.Intent;

import cn.dujc.core.bridge.ActivityStackUtil;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.LoginByWXActivity;
import com.pelvovio.bingo.App;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * @param <T>
 * Callback 简化
 */
public abstract class SingleCallback<T extends Result> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T result = response.body();
        /**
         * result 为 null 说明网络异常
         */
        if (result == null) {
            // A null body, such as the one Retrofit gives for a non-2xx HTTP status, is reported
            // as -99 before any code is checked.
            onFailure("-99", "网络连接异常", null);
        } else {
            if (apiFailure(result)) {
                onFailure(result.getCode(), result.getMsg(), result);
                // Runs after onFailure, so a subclass's failure handling sees the code before the
                // session is reset.
                operaResult(result);
            } else {
                onSuccess(result);
            }
        }
    }

    @Override
    @EverythingIsNonNull
    public void onFailure(Call<T> call, Throwable t) {
        // Calls that were cancelled or whose socket was closed end silently; operaResult's
        // cancelAll produces such calls. Unknown hosts report -99, and every other error reports
        // -999.
        if (t instanceof UnknownHostException) {
            onFailure("-99", "网络连接不可用", null);
        } else if (!"socket closed".equalsIgnoreCase(t.getLocalizedMessage()) && !"canceled".equalsIgnoreCase(t.getLocalizedMessage())
        ) {
            onFailure("-999", "网络开了小差", null);
        }
    }


    public static void operaResult(Result result ) {

        // For codes 10001, 10002 or 10003, the handling below cancels all calls, clears the saved
        // token and opens LoginByWXActivity. Any other code, or a null result, does nothing.
        if( result != null && ("10001".equals(result.getCode()) || "10002".equals(result.getCode()) || "10003".equals(result.getCode()))){
            HttpHelper.getHttpClient().dispatcher().cancelAll();
            Activity activity = ActivityStackUtil.getInstance().topActivity();
            // If no top activity is available, the application context starts the login screen.
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if(activity == null||activity.isFinishing()){
                App app = App.getApp();
                QToast.showToast(app,"登录失效，请重新登录");
                PreferencesUtils.saveToken(app,"");
                Intent intentToMain=new Intent(app, LoginByWXActivity.class);
                intentToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intentToMain);
            }else{
                QToast.showToast(activity,"登录失效，请重新登录");
                PreferencesUtils.saveToken(activity,"");
                Intent intentToMain=new Intent(activity, LoginByWXActivity.class);
                activity.startActivity(intentToMain);
            }
        }

    }

    public boolean apiFailure(T result) {
        // A null result counts as a failure, so subclasses overriding successCode() never see null
        // here.
        return result == null || !successCode().equals(result.getCode());
    }

    public String successCode() {
        return "0";
    }

    /**
     * 请求失败时回调，默认弹出提示信息
     * @param code 错误码
     * @param msg 错误信息
     * @param value 返回结果，可能为null
     */
    public void onFailure(String code, String msg, T value) {
        QToast.showToast(msg);
    }

    public abstract void onSuccess(T value);
}
