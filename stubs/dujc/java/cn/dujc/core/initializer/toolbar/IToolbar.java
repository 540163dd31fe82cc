// Stand-in for the cn.dujc base library, written from the app's calls: toolbar initializer (ToolbarHelper).
package cn.dujc.core.initializer.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import cn.dujc.core.ui.IBaseUI;

public interface IToolbar {
    /** null applies to all UIs. */
    List<Class<? extends IBaseUI>> include();

    List<Class<? extends IBaseUI>> exclude();

    /** 0 none, 1 above the content, 2 over the content. */
    int toolbarStyle();

    /** 0 untouched, 1 translucent with light icons, 2 translucent with dark icons. */
    int statusBarMode();

    int statusBarColor(@NonNull Context context);

    View normal(ViewGroup container);
}
