/*
 * Connects PersonalCerficateActivity's annotated fields to views in its layout and routes clicks
 * on the upload image, commit button, user policy and privacy views to onViewClicked. The
 * constructor does every lookup and listener setup; unbind reverses it, clearing the activity's
 * fields and detaching each kept view's listener, and may run only once. The four View fields are
 * kept only so unbind can reach the views it gave listeners.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class PersonalCerficateActivity_ViewBinding implements Unbinder {
  private PersonalCerficateActivity target;

  private View mUploadIdCardView;

  private View mCommitView;

  private View mUserPolicyView;

  private View mPrivacyView;

  public PersonalCerficateActivity_ViewBinding(PersonalCerficateActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCerficateActivity_ViewBinding(final PersonalCerficateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is of another type; the quoted text
    // names the field in that error.
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
    target.mEditIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_card_number, "field 'mEditIdCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card, "field 'mIvUploadIdCard' and method 'onViewClicked'");
    target.mIvUploadIdCard = Utils.castView(view, R.id.iv_upload_id_card, "field 'mIvUploadIdCard'", ImageView.class);
    mUploadIdCardView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on a bound view
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The policy and privacy views have no field on the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "method 'onViewClicked'");
    mUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCerficateActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFailReason = null;
    target.mEditRealName = null;
    target.mEditIdCardNumber = null;
    target.mIvUploadIdCard = null;
    target.mBtnCommit = null;

    // Removing the listeners drops the views' references back to the activity.
    mUploadIdCardView.setOnClickListener(null);
    mUploadIdCardView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mUserPolicyView.setOnClickListener(null);
    mUserPolicyView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
  }
}
