// Stand-in for the cn.dujc base library, written from the app's calls: holds the initializers App hands over.
package cn.dujc.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.initializer.back.IBackPressedOperator;
import cn.dujc.core.initializer.baselist.IBaseListSetup;
import cn.dujc.core.initializer.content.IRootViewSetup;
import cn.dujc.core.initializer.permission.IPermissionSetup;
import cn.dujc.core.initializer.toolbar.IToolbar;
import cn.dujc.core.ui.IBaseUI;

public final class Core {

    public static boolean DEBUG = true;

    private static Application sApp;
    private static final List<IToolbar> sToolbars = new ArrayList<>();
    private static IBaseListSetup sListSetup;
    private static IPermissionSetup sPermissionSetup;
    private static Class<? extends IBackPressedOperator> sBackPressed;
    private static IRootViewSetup sRootViewSetup;

    private Core() {
    }

    public static void init(Application app, Class<? extends IToolbar>[] toolbars,
                            Class<? extends IBaseListSetup> listSetup,
                            Class<? extends IPermissionSetup> permissionSetup,
                            Class<? extends IBackPressedOperator> backPressed,
                            Class<? extends IRootViewSetup> rootViewSetup) {
        sApp = app;
        sToolbars.clear();
        if (toolbars != null) {
            for (Class<? extends IToolbar> clazz : toolbars) {
                IToolbar toolbar = create(clazz);
                if (toolbar != null) sToolbars.add(toolbar);
            }
        }
        sListSetup = create(listSetup);
        sPermissionSetup = create(permissionSetup);
        sBackPressed = backPressed;
        sRootViewSetup = create(rootViewSetup);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackUtil.getInstance().add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtil.getInstance().remove(activity);
            }
        });
    }

    private static <T> T create(Class<? extends T> clazz) {
        if (clazz == null) return null;
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz, e);
        }
    }

    public static Application getApp() {
        return sApp;
    }

    /** The first toolbar whose include list takes the UI and whose exclude list does not. */
    public static IToolbar toolbar(IBaseUI ui) {
        for (IToolbar toolbar : sToolbars) {
            List<Class<? extends IBaseUI>> include = toolbar.include();
            List<Class<? extends IBaseUI>> exclude = toolbar.exclude();
            if ((include == null || include.contains(ui.getClass()))
                    && (exclude == null || !exclude.contains(ui.getClass()))) {
                return toolbar;
            }
        }
        return null;
    }

    public static IBaseListSetup listSetup() {
        return sListSetup;
    }

    public static IPermissionSetup permissionSetup() {
        return sPermissionSetup;
    }

    public static IBackPressedOperator backPressedOperator() {
        return create(sBackPressed);
    }

    public static IRootViewSetup rootViewSetup() {
        return sRootViewSetup;
    }
}
