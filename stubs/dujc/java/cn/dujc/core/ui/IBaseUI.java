// Stand-in for the cn.dujc base library, written from the app's calls: what every base UI offers.
package cn.dujc.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.List;

public interface IBaseUI {

    /** Layout of the UI; 0 means getViewV() gives the view. */
    int getViewId();

    View getViewV();

    /** Runs once the root view exists and is bound. */
    void initBasic(Bundle savedInstanceState);

    IStarter starter();

    IParams extras();

    IPermissionKeeper permissionKeeper();

    void onGranted(int requestCode, List<String> permissions);

    void onDenied(int requestCode, List<String> permissions);

    interface IPermissionKeeper {
        void requestPermissionsNormal(int requestCode, String... permissions);
    }

    interface IStarter {
        IStarter with(String key, String value);

        IStarter with(String key, int value);

        IStarter with(String key, boolean value);

        IStarter with(String key, Serializable value);

        /** Starts for result with getRequestCode(activity). */
        int go(Class<? extends Activity> activity);

        int go(Class<? extends Activity> activity, boolean finishThis);

        int go(Intent intent);

        int getRequestCode(Class<? extends Activity> activity);

        int newRequestCode(Class<? extends Activity> activity);
    }

    interface IParams {
        <T> T get(String key);

        <T> T get(String key, T defaultValue);

        <T> T get(String key, Class<T> clazz);
    }
}
