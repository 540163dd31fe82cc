/*
 * Binds the web view and close button of a WebPopupWindow from its inflated layout, and clears
 * them again on unbind.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.common.x5.X5WebView;
import com.pelvovio.bingo.R;

public class WebPopupWindow_ViewBinding implements Unbinder {
    private WebPopupWindow target;

    public WebPopupWindow_ViewBinding(WebPopupWindow target, View source) {
        this.target = target;

        // Throws if either view is absent or of another type, so a layout without them fails at
        // construction.
        target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", X5WebView.class);
        target.mIbClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    }

    @Override
    public void unbind() {
        WebPopupWindow target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvContent = null;
        target.mIbClose = null;
    }
}
