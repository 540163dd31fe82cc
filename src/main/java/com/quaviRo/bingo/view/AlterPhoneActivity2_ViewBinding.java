/*
 * Connects AlterPhoneActivity2's view fields and its click handler to views in its layout, and
 * later undoes that connection. The constructor looks up each required view by id under a root
 * view and assigns it to the activity's field. It also routes clicks on the code view and the bind
 * button to onViewClicked. unbind nulls those fields and removes both listeners, and may be called
 * only once.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class AlterPhoneActivity2_ViewBinding implements Unbinder {
  private AlterPhoneActivity2 target;

  private View mGetCodeView;
  private View mBtnBindView;

  public AlterPhoneActivity2_ViewBinding(AlterPhoneActivity2 target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPhoneActivity2_ViewBinding(final AlterPhoneActivity2 target, View source) {
    this.target = target;

    target.mEditNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'mEditNewPhone'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; the view is also kept in
    // mGetCodeView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind button has no field in the activity, so only the view reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    mBtnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPhoneActivity2 target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditNewPhone = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;

    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mBtnBindView.setOnClickListener(null);
    mBtnBindView = null;
  }
}
