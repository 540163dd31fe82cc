/*
 * Binds the search screen's edit text and history list by view id into SearchActivity's fields.
 * The one-argument constructor looks them up from the window's decor view. unbind nulls both
 * fields.
 */
package com.quaviRo.bingo.view.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mEditSearchContext = Utils.findRequiredViewAsType(source, R.id.edit_search_context, "field 'mEditSearchContext'", EditText.class);
    target.mRecyclerviewSearchHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_history, "field 'mRecyclerviewSearchHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchContext = null;
    target.mRecyclerviewSearchHistory = null;
  }
}
