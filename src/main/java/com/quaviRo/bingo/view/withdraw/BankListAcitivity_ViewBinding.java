/*
 * Attaches a debouncing click listener to the add-bank button in BankListAcitivity's view tree,
 * which calls onViewClicked. unbind removes it. The button is held only here, not on the activity.
 * The single-argument constructor searches the window's decor view, and a second unbind throws.
 */
package com.quaviRo.bingo.view.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class BankListAcitivity_ViewBinding implements Unbinder {
  private BankListAcitivity target;

  private View btnAddBankView;

  public BankListAcitivity_ViewBinding(BankListAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankListAcitivity_ViewBinding(final BankListAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onViewClicked'");
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
  }
}
