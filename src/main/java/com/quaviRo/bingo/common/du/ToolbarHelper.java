/*
 * Sets up the library's toolbar initializer. include() returns null, and exclude() returns a list
 * whose only entry is MainActivity, added in the constructor. The other hooks return fixed values:
 * style 1, status bar mode 2, a white status bar colour, and a toolbar_normal view inflated into
 * the given container.
 */
package com.quaviRo.bingo.common.du;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.dujc.core.initializer.toolbar.IToolbar;
import cn.dujc.core.ui.IBaseUI;

import com.quaviRo.bingo.ui.MainActivity;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class ToolbarHelper implements IToolbar{
    private final List<Class<? extends IBaseUI>> mExclude = new ArrayList<>();
    public ToolbarHelper(){
        mExclude.add(MainActivity.class);
    }
    @Override
    public List<Class<? extends IBaseUI>> include() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseUI>> exclude() {
        return mExclude;
    }

    @Override
    public int toolbarStyle() {
        return 1;
    }

    @Override
    public int statusBarMode() {
        return 2;
    }

    @Override
    public int statusBarColor(@NonNull Context context) {
        return Color.WHITE;
    }

    @Override
    public View normal(ViewGroup container) {
        // attachToRoot is false, so the view is returned without being added to the container. The
        // container still supplies the layout params for the view's root.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.toolbar_normal, container, false);
    }
}
