/*
 * Binder for ChatWindow. The constructor finds the tab bar and the pager in the source view and
 * stores them in the target's fields, failing if either id is missing or has another type. unbind
 * clears those fields.
 */
package com.quaviRo.bingo.common.chat.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class ChatWindow_ViewBinding implements Unbinder {
    private ChatWindow target;

    @UiThread
    public ChatWindow_ViewBinding(ChatWindow target, View source) {
        this.target = target;

        // The quoted field description only goes into the error raised when the lookup fails.
        target.mQmuiPanelTab = Utils.findRequiredViewAsType(source, R.id.qmui_panel_tab, "field 'mQmuiPanelTab'", QMUITabSegment.class);
        target.mVpPanelPager = Utils.findRequiredViewAsType(source, R.id.vp_panel_pager, "field 'mVpPanelPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatWindow target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQmuiPanelTab = null;
        target.mVpPanelPager = null;
    }
}
