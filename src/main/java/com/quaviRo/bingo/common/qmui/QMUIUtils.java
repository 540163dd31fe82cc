package com.quaviRo.bingo.common.qmui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.dujc.core.ui.BaseFragment;

import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.Arrays;
import java.util.Collection;

/**
 * QMUI View 增强类(基于 QMUI 框架)
 */

public class QMUIUtils {

    /**
     * 创建 Tab
     * @param context           上下文对象
     * @param text              Tab标签
     * @return                  Tab
     */
    public static QMUITabSegment.Tab createTab(Context context, CharSequence text) {
        // Defaults: color_black_33 when unselected, color_orange_main when selected, text size
        // b24.
        return createTab(context, text, R.color.color_black_33, R.color.color_orange_main, cn.dujc.b720.R.dimen.b24);
    }

    /**
     * 创建 Tab
     * @param context           上下文对象
     * @param text              Tab标签
     * @param textSizeRes       Tab文本大小
     * @return                  Tab
     */
    public static QMUITabSegment.Tab createTab(Context context, CharSequence text, @DimenRes int textSizeRes) {
        return createTab(context, text, R.color.color_black_33, R.color.color_orange_main, textSizeRes);
    }

    /**
     * Same defaults as createTab, except the unselected colour is color_black_333 rather than
     * color_black_33.
     */
    public static QMUITabSegment.Tab createTabWithIcon(Context context, CharSequence text, @DimenRes int textSizeRes, Drawable icon) {
        return createTabWithIcon(context, text, R.color.color_black_333, R.color.color_orange_main, textSizeRes, icon);
    }

    /**
     * Unlike createTab, the tab gets no space weight. initTabLeft uses this for its left-aligned
     * row.
     */
    public static QMUITabSegment.Tab createTabNoWeight(Context context, CharSequence text, @DimenRes int textSizeRes) {
        return createTabNoWeight(context, text, R.color.color_black_33, R.color.color_orange_main, textSizeRes);
    }

    /**
     * 创建 Tab
     * @param context           上下文对象
     * @param text              Tab标签
     * @param normalColor       Tab标签（未选择-颜色）
     * @param selectedColor     Tab标签（已选择-颜色）
     * @param textSizeRes       Tab文本大小
     * @return                  Tab
     */
    public static QMUITabSegment.Tab createTab(Context context, CharSequence text, @ColorRes int normalColor, @ColorRes int selectedColor, @DimenRes int textSizeRes) {
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(text);
        tab.setTextColor(ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, selectedColor));
        // The dimension resource is read as a whole pixel size, so the text size passed to the tab
        // is in px.
        tab.setTextSize(context.getResources().getDimensionPixelSize(textSizeRes));
        // Equal weights on both sides. This is the only difference from createTabNoWeight.
        tab.setSpaceWeight(1, 1);
        return tab;
    }

    /**
     * 创建 Tab
     * @param context           上下文对象
     * @param text              Tab标签
     * @param normalColor       Tab标签（未选择-颜色）
     * @param selectedColor     Tab标签（已选择-颜色）
     * @param textSizeRes       Tab文本大小
     * @return                  Tab
     */
    public static QMUITabSegment.Tab createTabWithIcon(Context context, CharSequence text, @ColorRes int normalColor, @ColorRes int selectedColor, @DimenRes int textSizeRes, Drawable icon) {
        // The same drawable is used for both the normal and the selected icon, so the icon does
        // not change on selection.
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(icon, icon, text, false, false);
        tab.setTextColor(ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, selectedColor));
        tab.setTextSize(context.getResources().getDimensionPixelSize(textSizeRes));
        tab.setSpaceWeight(1, 1);
        return tab;
    }

    /**
     * 创建 Tab
     * @param context           上下文对象
     * @param text              Tab标签
     * @param normalColor       Tab标签（未选择-颜色）
     * @param selectedColor     Tab标签（已选择-颜色）
     * @param textSizeRes       Tab文本大小
     * @return                  Tab
     */
    public static QMUITabSegment.Tab createTabNoWeight(Context context, CharSequence text, @ColorRes int normalColor, @ColorRes int selectedColor,  @DimenRes int textSizeRes) {
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(text);
        tab.setTextColor(ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, selectedColor));
        tab.setTextSize(context.getResources().getDimensionPixelSize(textSizeRes));
        return tab;
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param objects           Tab标签
     */
    public static void initTab(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, CharSequence... objects) {
        // Uses text size b24. Passing no labels leaves the segment untouched.
        initTab(context, qmuiTabSegment, listener, cn.dujc.b720.R.dimen.b24, objects);
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param objects           Tab标签
     */
    public static void initTabList(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, Collection<?> objects) {
        // Uses text size b24 and selects the first tab.
        initTab(context, qmuiTabSegment, listener, cn.dujc.b720.R.dimen.b24, objects, 0);
    }

    /**
     * 初始化 Tab
     * @param context               上下文对象
     * @param qmuiTabSegment        Tab容器
     * @param listener              Tab选择监听
     * @param objects               Tab标签
     * @param selectedIndex         Tab选择索引值
     */
    public static void initTabList(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, Collection<?> objects, int selectedIndex) {
        initTab(context, qmuiTabSegment, listener, cn.dujc.b720.R.dimen.b24, objects, selectedIndex);
    }



    /**
     * 初始化 Tab 图标
     * @param context               上下文对象
     * @param qmuiTabSegment        Tab容器
     * @param listener              Tab选择监听
     * @param objects               Tab标签
     * @param selectedIndex         Tab选择索引值
     * @param iconIndex             Tab带图标的位置索引值
     * @param icon                  Tab图标
     */
    public static void initTabListWithAnyIcon(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, Collection<?> objects, int selectedIndex, int iconIndex, Drawable icon) {
        // Uses text size b24. Only the tab at iconIndex carries the icon.
        initTabWithAnyIcon(context, qmuiTabSegment, listener, objects, selectedIndex, iconIndex, icon, cn.dujc.b720.R.dimen.b24);
    }

    /**
     * 初始化 Tab ，左对齐
     * @param context               上下文对象
     * @param qmuiTabSegment        Tab容器
     * @param listener              Tab选择监听
     * @param objects               Tab标签
     * @param selectedIndex         Tab选择索引值
     */
    public static void initTabListLeft(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, Collection<?> objects, int selectedIndex) {
        // Uses text size b24, with left-aligned, unweighted tabs.
        initTabLeft(context, qmuiTabSegment, listener, cn.dujc.b720.R.dimen.b24, objects, selectedIndex);
    }


    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param textSizeRes       Tab文本大小
     * @param objects           Tab标签
     */
    public static void initTab(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, @DimenRes int textSizeRes, CharSequence... objects) {
        // Null or empty varargs are ignored here. The collection overload also repeats the check.
        if(objects != null && objects.length > 0) {
            initTab(context, qmuiTabSegment, listener, textSizeRes, Arrays.asList(objects));
        }
    }

    /**
     * Left-aligned variant that always selects the first tab.
     */
    public static void initTabLeft(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, @DimenRes int textSizeRes, CharSequence... objects) {
        if(objects != null && objects.length > 0) {
            initTabLeft(context, qmuiTabSegment, listener, textSizeRes, Arrays.asList(objects), 0);
        }
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param textSizeRes       Tab文本大小
     * @param objects           Tab标签
     */
    public static void initTab(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, @DimenRes int textSizeRes, Collection<?> objects) {
        initTab(context, qmuiTabSegment, listener, textSizeRes, objects, 0);
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param textSizeRes       Tab文本大小
     * @param objects           Tab标签
     * @param selectedIndex     Tab选择索引值
     */
    public static void initTab(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, @DimenRes int textSizeRes, Collection<?> objects, int selectedIndex) {
        // Returns without changing the segment when the context, segment or labels are missing, or
        // when there are no labels.
        if(context == null || qmuiTabSegment == null || objects == null || objects.isEmpty()) {
            return;
        }
        // Clamps an index past the end to the last tab: 3 labels with selectedIndex 5 selects
        // index 2. A negative index is kept and skips selection below.
        if(selectedIndex >= objects.size()) {
            selectedIndex = objects.size() - 1;
        }
        // Clears tabs from an earlier call so the labels are not appended twice.
        qmuiTabSegment.reset();
        for(Object object : objects) {
            // Each element's String.valueOf is the label, so a null element shows as "null".
            qmuiTabSegment.addTab(createTab(context, String.valueOf(object), textSizeRes));
        }
        // The listener is registered before selectTab, so it is in place when the initial
        // selection is made.
        qmuiTabSegment.addOnTabSelectedListener(listener);
        // Applies the added tabs to the segment before any tab is selected.
        qmuiTabSegment.notifyDataChanged();
        if(selectedIndex >= 0) {
            qmuiTabSegment.selectTab(selectedIndex);
        }
        // Scrollable mode lets a long row of tabs overflow horizontally.
        qmuiTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }

    /**
     * Works like initTab, but the tab at position iconIndex gets the icon. An iconIndex outside
     * 0..size-1 gives no tab an icon.
     */
    public static void initTabWithAnyIcon(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, Collection<?> objects, int selectedIndex, int iconIndex, Drawable icon, @DimenRes int textSizeRes) {
        if(context == null || qmuiTabSegment == null || objects == null || objects.isEmpty()) {
            return;
        }
        // Same clamping as initTab: an index past the end selects the last tab, and a negative
        // index selects none.
        if(selectedIndex >= objects.size()) {
            selectedIndex = objects.size() - 1;
        }
        qmuiTabSegment.reset();
        // A Collection has no index access, so the position is counted by hand to match iconIndex.
        int count = 0;
        for(Object object : objects) {
            if(count == iconIndex) {
                qmuiTabSegment.addTab(createTabWithIcon(context, String.valueOf(object), textSizeRes, icon));
            } else {
                qmuiTabSegment.addTab(createTab(context, String.valueOf(object), textSizeRes));
            }
            ++ count;
        }
        qmuiTabSegment.addOnTabSelectedListener(listener);
        qmuiTabSegment.notifyDataChanged();
        if(selectedIndex >= 0) {
            qmuiTabSegment.selectTab(selectedIndex);
        }
        qmuiTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }


    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab容器
     * @param listener          Tab选择监听
     * @param textSizeRes       Tab文本大小
     * @param objects           Tab标签
     * @param selectedIndex     Tab选择索引值
     */
    public static void initTabLeft(Context context, QMUITabSegment qmuiTabSegment, QMUITabSegment.OnTabSelectedListener listener, @DimenRes int textSizeRes, Collection<?> objects, int selectedIndex) {
        // Same argument checks and index clamping as initTab, but the tabs have no weight and are
        // spaced by fixed margins.
        if(context == null || qmuiTabSegment == null || objects == null || objects.isEmpty()) {
            return;
        }
        if(selectedIndex >= objects.size()) {
            selectedIndex = objects.size() - 1;
        }
        qmuiTabSegment.reset();
        for(Object object : objects) {
            qmuiTabSegment.addTab(createTabNoWeight(context, String.valueOf(object), textSizeRes));
        }
        qmuiTabSegment.addOnTabSelectedListener(listener);
        qmuiTabSegment.notifyDataChanged();
        if(selectedIndex >= 0) {
            qmuiTabSegment.selectTab(selectedIndex);
        }
        // 16dp is converted to pixels for the screen density. It is used both between tabs and as
        // side padding, so the first tab starts 16dp from the left edge.
        int margin = QMUIDisplayHelper.dp2px(context, 16);
        qmuiTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        qmuiTabSegment.setItemSpaceInScrollMode(margin);
        qmuiTabSegment.setPadding(margin, 0, margin, 0);
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param manager           Fragment 管理器
     * @param qmuiTabSegment    Tab选择 View
     * @param viewPager         Fragment 容器 View
     * @param titles            Tab标签集
     * @param fragments         Fragment 集合
     * @param hasIndicator      是否拥有 Tab 指示器
     */
    public static PagerAdapter initTab(final Context context, FragmentManager manager, QMUITabSegment qmuiTabSegment, ViewPager viewPager, final CharSequence[] titles, final BaseFragment[] fragments, boolean hasIndicator) {
        // Uses text size b24.
        return initTab(context, manager, qmuiTabSegment, viewPager, titles, fragments, hasIndicator, cn.dujc.b720.R.dimen.b24);
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param manager           Fragment 管理器
     * @param qmuiTabSegment    Tab选择 View
     * @param viewPager         Fragment 容器 View
     * @param titles            Tab标签集
     * @param fragments         Fragment 集合
     * @param hasIndicator      是否拥有 Tab 指示器
     * @param textSizeRes       Tab文本大小
     */
    public static PagerAdapter initTab(final Context context, FragmentManager manager, QMUITabSegment qmuiTabSegment, ViewPager viewPager, final CharSequence[] titles, final BaseFragment[] fragments, boolean hasIndicator, @DimenRes int textSizeRes) {
        // Returns null without touching the views when an argument is missing, titles is empty, or
        // titles and fragments differ in length. Callers must handle null.
        if(context == null || qmuiTabSegment == null || viewPager == null || titles == null || fragments == null || titles.length == 0 || titles.length != fragments.length) {
            return null;
        }
        // The adapter hands out the given fragment instances by position. titles[position]
        // supplies the page title.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        initTab(context, qmuiTabSegment, viewPager, titles, adapter, textSizeRes, hasIndicator);
        return adapter;
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab选择 View
     * @param viewPager         Fragment 容器 View
     * @param titles            Tab标签集
     * @param adapter           适配器对象
     * @param textSizeRes       Tab文本大小
     * @param hasIndicator      是否拥有 Tab 指示器
     */
    public static void initTab(Context context, QMUITabSegment qmuiTabSegment, ViewPager viewPager, CharSequence[] titles, PagerAdapter adapter, @DimenRes int textSizeRes, boolean hasIndicator) {
        // This overload has no null checks of its own; the public overloads validate arguments
        // first. Tabs are appended to whatever the segment already holds.
        viewPager.setAdapter(adapter);
        for(CharSequence title : titles) {
            qmuiTabSegment.addTab(createTab(context, title, textSizeRes));
        }
        qmuiTabSegment.setHasIndicator(hasIndicator);
        // false keeps the tabs built from titles above rather than taking titles from the adapter.
        qmuiTabSegment.setupWithViewPager(viewPager, false);
        // Always starts on the first page.
        qmuiTabSegment.selectTab(0);
        qmuiTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }

    /**
     * 初始化 Tab
     * @param context           上下文对象
     * @param qmuiTabSegment    Tab选择 View
     * @param viewPager         Fragment 容器 View
     * @param titles            Tab标签集
     * @param views             View集
     * @param hasIndicator      是否拥有 Tab 指示器
     * @param textSizeRes       Tab文本大小
     */
    public static PagerAdapter initTab(final Context context, QMUITabSegment qmuiTabSegment, ViewPager viewPager, final CharSequence[] titles, final View[] views, boolean hasIndicator, @DimenRes int textSizeRes) {
        // Returns null under the same conditions as the fragment variant, with views in place of
        // fragments.
        if(context == null || qmuiTabSegment == null || viewPager == null || titles == null || views == null || titles.length == 0 || titles.length != views.length) {
            return null;
        }
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position){
                View view = views[position];
                // A View can have only one parent. Detaching it first stops addView from throwing
                // when a page whose view is still attached is recreated.
                ViewParent parent = view.getParent();
                if ( parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(view);
                }
                container.addView( view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object){
                // Removes the same instance that instantiateItem added. The views array keeps it
                // for reuse.
                container.removeView( views[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object){
                // instantiateItem returns the view itself as the page key, so a page matches by
                // identity.
                return view == object;
            }
            @Override
            public int getCount(){
                return views.length;
            }
        };
        initTab(context, qmuiTabSegment, viewPager, titles, adapter, textSizeRes, hasIndicator);
        return adapter;
    }

    /**
     * 设置 QMUI 布局圆角及阴影
     * @param qmuiLayout    QMUI 布局对象
     * @param shadowColor   阴影颜色
     * @param radius        圆角大小
     * @param shadowElevation   阴影范围大小
     * @param shadowAlpha   阴影透明度
     */
    public static void setRadiusAndShadow(IQMUILayout qmuiLayout, @ColorInt int shadowColor, int radius, int shadowElevation, float shadowAlpha) {
        // A null layout is ignored. The shadow colour is set after the radius and shadow values.
        if(qmuiLayout != null) {
            qmuiLayout.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
            qmuiLayout.setShadowColor(shadowColor);
        }
    }

    /**
     * 设置 QMUI 布局圆角及阴影
     * @param qmuiLayout    QMUI 布局对象
     */
    public static void setRadiusAndShadow(IQMUILayout qmuiLayout) {
        // Only a layout that is also a View has a Context for resolving resources. Any other
        // layout is left unchanged.
        if(qmuiLayout instanceof View) {
            Context context = ((View) qmuiLayout).getContext();
            // b12 serves as both the corner radius and the shadow elevation, with an orange shadow
            // at alpha 0.5.
            int radius = context.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b12);
            setRadiusAndShadow(qmuiLayout, ContextCompat.getColor(context, R.color.color_orange_main), radius, radius, 0.5f);
        }
    }
}
