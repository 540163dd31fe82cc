/*
 * Binds CardRecordActivity's views and clicks: the constructor finds the three views under a root
 * view, stores them in the activity's fields and routes taps on both tab buttons to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.quaviRo.bingo.view.collectword;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CardRecordActivity_ViewBinding implements Unbinder {
  private CardRecordActivity target;

  private View viewTvSendCard;
  private View viewTvGetCard;

  public CardRecordActivity_ViewBinding(CardRecordActivity target) {
    // With no root given, views are searched in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardRecordActivity_ViewBinding(final CardRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method that needed
    // the view, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send_card, "field 'mTvSendCard' and method 'onViewClicked'");
    target.mTvSendCard = Utils.castView(view, R.id.tv_send_card, "field 'mTvSendCard'", TextView.class);
    viewTvSendCard = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_card, "field 'mTvGetCard' and method 'onViewClicked'");
    target.mTvGetCard = Utils.castView(view, R.id.tv_get_card, "field 'mTvGetCard'", TextView.class);
    viewTvGetCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlCardRecordContainer = Utils.findRequiredViewAsType(source, R.id.fl_card_record_container, "field 'mFlCardRecordContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CardRecordActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendCard = null;
    target.mTvGetCard = null;
    target.mFlCardRecordContainer = null;

    // Listeners are removed so the buttons no longer hold a reference back to the activity.
    viewTvSendCard.setOnClickListener(null);
    viewTvSendCard = null;
    viewTvGetCard.setOnClickListener(null);
    viewTvGetCard = null;
  }
}
