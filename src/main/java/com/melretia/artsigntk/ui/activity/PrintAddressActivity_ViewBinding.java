/*
 * Assigns PrintAddressActivity's list, swipe layout and toolbar fields from views found by id in
 * the source view, without any click handlers. unbind may run once: it drops the target reference
 * and then nulls those three fields. A second call throws IllegalStateException.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class PrintAddressActivity_ViewBinding implements Unbinder {
  private PrintAddressActivity target;

  @UiThread
  public PrintAddressActivity_ViewBinding(PrintAddressActivity target, View source) {
    this.target = target;

    // A lookup throws with the field name if the id is missing or holds another view type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.toolbar = null;
  }
}
