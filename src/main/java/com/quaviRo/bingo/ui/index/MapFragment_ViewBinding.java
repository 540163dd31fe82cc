/*
 * Connects MapFragment's two view fields to the views found by id in a given root view. The
 * constructor looks each one up as a required view of the stated type. unbind nulls those fields
 * and the binder's own reference to the fragment, so a second unbind throws IllegalStateException.
 */
package com.quaviRo.bingo.ui.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvovio.bingo.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mMvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMvMap'", MapView.class);
    target.mIvLocationCenter = Utils.findRequiredViewAsType(source, R.id.iv_location_center, "field 'mIvLocationCenter'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvMap = null;
    target.mIvLocationCenter = null;
  }
}
