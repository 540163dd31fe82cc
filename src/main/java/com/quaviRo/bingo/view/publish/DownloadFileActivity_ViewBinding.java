/*
 * Fills DownloadFileActivity's annotated view fields from a given root view and sends clicks on
 * the download button to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. unbind clears the fields and the button listener and may run once only; a second
 * call throws IllegalStateException.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class DownloadFileActivity_ViewBinding implements Unbinder {
  private DownloadFileActivity target;

  /**
   * The download button, kept so unbind can remove its click listener.
   */
  private View view2131230848;

  public DownloadFileActivity_ViewBinding(DownloadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadFileActivity_ViewBinding(final DownloadFileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the root or the view has another type.
    target.mIvFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'mIvFileType'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mRelativeReadview = Utils.findRequiredViewAsType(source, R.id.relative_readview, "field 'mRelativeReadview'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_download_file, "method 'onViewClicked'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.mIvFileType = null;
    target.mTvFileName = null;
    target.mRelativeReadview = null;
    target.mFrameLayout = null;

    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
