/*
 * Connects PublishActivity's fields to the views found under a root view. It also routes clicks on
 * the publish and review buttons to the activity's onViewClicked and onReviewClicked methods.
 * unbind undoes all of this. It must be called once, after which the activity's view fields are
 * null.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Kept so unbind can remove the publish button's click listener; the review button's view is
   * kept the same way below.
   */
  private View view7f0800a9;

  private View view7f0800b4;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent from the layout or the view is not a RecyclerView;
    // the quoted text names the field in that error.
    target.mRecyclerviewPublishType = Utils.findRequiredViewAsType(source, R.id.recyclerview_publish_type, "field 'mRecyclerviewPublishType'", RecyclerView.class);
    target.mFlPublishContainer = Utils.findRequiredViewAsType(source, R.id.fl_publish_container, "field 'mFlPublishContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    view7f0800a9 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review, "field 'btnReview' and method 'onReviewClicked'");
    target.btnReview = Utils.castView(view, R.id.btn_review, "field 'btnReview'", Button.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewPublishType = null;
    target.mFlPublishContainer = null;
    target.btnPublish = null;
    target.btnReview = null;

    // Removing the listeners drops their captured reference to the activity along with the stored
    // views.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
