/*
 * Binds the pager and counter views of ShowImageActivity by id, failing if either is missing or
 * has the wrong type, and clears both fields on unbind.
 */
package com.quaviRo.bingo.ui.global;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.PhotoViewPager;
import com.pelvovio.bingo.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    target.mPvpImages = Utils.findRequiredViewAsType(source, R.id.pvp_images, "field 'mPvpImages'", PhotoViewPager.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvpImages = null;
    target.mTvCount = null;
  }
}
