/*
 * Wires TipOffActivity to its layout with Butter Knife. Each annotated field is looked up by id in
 * the source view and cast to its type, and the grid item click and the two click targets are
 * forwarded to the activity's handler methods. The views that carry listeners are kept so unbind
 * can detach them and null the activity's fields; after that, a second unbind is refused.
 */
package com.quaviRo.bingo.view.TipOff;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class TipOffActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the binding as released.
     */
    private TipOffActivity target;

    /**
     * These three hold the grid, the commit button and the code button respectively, and are kept
     * only so unbind can remove their listeners.
     */
    private View view2131231139;
    private View view2131230838;
    private View view2131232032;

    /**
     * Binds against the window's decor view, so the layout must already be set; each lookup is a
     * required one and throws if an id is absent.
     */
    public TipOffActivity_ViewBinding(TipOffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipOffActivity_ViewBinding(final TipOffActivity target, View source) {
        this.target = target;

        View view;
        target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
        target.mEditTipContext = Utils.findRequiredViewAsType(source, R.id.edit_tip_context, "field 'mEditTipContext'", EditText.class);
        // Found once as a plain View, so the same reference is cast for the field and also kept
        // for its item listener; the text names the field and method in error messages.
        view = Utils.findRequiredView(source, R.id.gridview_upload_tip_image_list, "field 'mGridviewUploadTipImageList' and method 'onItemClick'");
        target.mGridviewUploadTipImageList = Utils.castView(view, R.id.gridview_upload_tip_image_list, "field 'mGridviewUploadTipImageList'", GridView.class);
        view2131231139 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p1, p2);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
        target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
        view2131232032 = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
        // The commit button has no field; it is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.btn_commit_tip, "method 'onViewClicked'");
        view2131230838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TipOffActivity target = this.target;
        // A second unbind fails immediately instead of touching views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditRealName = null;
        target.mEditTipContext = null;
        target.mGridviewUploadTipImageList = null;
        target.mTvPhone = null;
        target.mTvGetVerificationCode = null;
        target.mEditVerificationCode = null;

        ((AdapterView<?>) view2131231139).setOnItemClickListener(null);
        view2131231139 = null;
        view2131232032.setOnClickListener(null);
        view2131232032 = null;
        view2131230838.setOnClickListener(null);
        view2131230838 = null;
    }
}
