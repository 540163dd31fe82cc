/*
 * Assigns the popup's two ButterKnife fields, the banner and the ad web view, from the inflated
 * layout, and nulls them again on unbind.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.common.x5.X5WebView;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;

public class PublishInfoReviewPopupWindow_ViewBinding implements Unbinder {
  private PublishInfoReviewPopupWindow target;

  public PublishInfoReviewPopupWindow_ViewBinding(PublishInfoReviewPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the given
    // field name appears in the message.
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", Banner.class);
    target.mWvAdContent = Utils.findRequiredViewAsType(source, R.id.wv_ad_content, "field 'mWvAdContent'", X5WebView.class);
  }

  @Override
  public void unbind() {
    PublishInfoReviewPopupWindow target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerAd = null;
    target.mWvAdContent = null;
  }
}
