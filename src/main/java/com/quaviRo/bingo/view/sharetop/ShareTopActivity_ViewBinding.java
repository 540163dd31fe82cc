/*
 * Connects ShareTopActivity to its layout with ButterKnife: the constructors look up each
 * annotated view by id, cast it, and store it in the activity's fields. They also attach debounced
 * click listeners that forward to onViewClicked. unbind clears those fields and listeners and can
 * run only once per binding.
 */
package com.quaviRo.bingo.view.sharetop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class ShareTopActivity_ViewBinding implements Unbinder {
  private ShareTopActivity target;

  /**
   * Kept so unbind can detach the click listener from the share-through-image text view.
   */
  private View view2131232308;

  /**
   * Kept so unbind can detach the click listener from the share button.
   */
  private View view2131230904;

  public ShareTopActivity_ViewBinding(ShareTopActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareTopActivity_ViewBinding(final ShareTopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // string names the field in that error.
    target.mIvOwnHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_own_head_image, "field 'mIvOwnHeadImage'", QMUIRadiusImageView.class);
    target.mTvOwnUserName = Utils.findRequiredViewAsType(source, R.id.tv_own_user_name, "field 'mTvOwnUserName'", TextView.class);
    target.mIvOwnIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_own_is_verified, "field 'mIvOwnIsVerified'", ImageView.class);
    target.mTvStatisticData = Utils.findRequiredViewAsType(source, R.id.tv_statistic_data, "field 'mTvStatisticData'", TextView.class);
    target.mLinearIsShare = Utils.findRequiredViewAsType(source, R.id.linear_is_share, "field 'mLinearIsShare'", LinearLayout.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_through_img, "field 'mTvShareThroughImg' and method 'onViewClicked'");
    target.mTvShareThroughImg = Utils.castView(view, R.id.tv_share_through_img, "field 'mTvShareThroughImg'", TextView.class);
    view2131232308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button is not stored on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareTopActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOwnHeadImage = null;
    target.mTvOwnUserName = null;
    target.mIvOwnIsVerified = null;
    target.mTvStatisticData = null;
    target.mLinearIsShare = null;
    target.mTvShareCount = null;
    target.mTvShareThroughImg = null;

    view2131232308.setOnClickListener(null);
    view2131232308 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}
