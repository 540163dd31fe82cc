/*
 * Connects NaviActivity's guide image and five buttons to its fields. The four step buttons are
 * routed to onImgChangeClick and the start button to onViewClick. unbind undoes this in two
 * passes: it first nulls the activity's fields, then detaches each listener through its own saved
 * view reference.
 */
package com.quaviRo.bingo.ui.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class NaviActivity_ViewBinding implements Unbinder {
  private NaviActivity target;

  /**
   * One reference per clickable view, because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View btnImageOneClick;
  private View btnImageTwoClick;
  private View btnImageThreeClick;
  private View btnImageFourClick;
  private View btnToStartClick;

  public NaviActivity_ViewBinding(NaviActivity target) {
    // The decor view is the lookup root, so all six ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NaviActivity_ViewBinding(NaviActivity target, View source) {
    this.target = target;

    View view;
    target.mIvNaviImages = Utils.findRequiredViewAsType(source, R.id.iv_navi_images, "field 'mIvNaviImages'", ImageView.class);
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_image_one, "field 'mBtnImageOne' and method 'onImgChangeClick'");
    target.mBtnImageOne = Utils.castView(view, R.id.btn_image_one, "field 'mBtnImageOne'", Button.class);
    btnImageOneClick = view;
    // Each listener passes the clicked view along, so onImgChangeClick can tell the four step
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_two, "field 'mBtnImageTwo' and method 'onImgChangeClick'");
    target.mBtnImageTwo = Utils.castView(view, R.id.btn_image_two, "field 'mBtnImageTwo'", Button.class);
    btnImageTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_three, "field 'mBtnImageThree' and method 'onImgChangeClick'");
    target.mBtnImageThree = Utils.castView(view, R.id.btn_image_three, "field 'mBtnImageThree'", Button.class);
    btnImageThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_four, "field 'mBtnImageFour' and method 'onImgChangeClick'");
    target.mBtnImageFour = Utils.castView(view, R.id.btn_image_four, "field 'mBtnImageFour'", Button.class);
    btnImageFourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChangeClick(p0);
      }
    });
    // The start button goes to a separate handler, onViewClick, which leaves the guide.
    view = Utils.findRequiredView(source, R.id.btn_to_start, "field 'mBtnToStart' and method 'onViewClick'");
    target.mBtnToStart = Utils.castView(view, R.id.btn_to_start, "field 'mBtnToStart'", Button.class);
    btnToStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NaviActivity target = this.target;
    // target is nulled before the fields are, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNaviImages = null;
    target.mBtnImageOne = null;
    target.mBtnImageTwo = null;
    target.mBtnImageThree = null;
    target.mBtnImageFour = null;
    target.mBtnToStart = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    btnImageOneClick.setOnClickListener(null);
    btnImageOneClick = null;
    btnImageTwoClick.setOnClickListener(null);
    btnImageTwoClick = null;
    btnImageThreeClick.setOnClickListener(null);
    btnImageThreeClick = null;
    btnImageFourClick.setOnClickListener(null);
    btnImageFourClick = null;
    btnToStartClick.setOnClickListener(null);
    btnToStartClick = null;
  }
}
