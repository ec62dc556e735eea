/*
 * Connects the three view fields of TicketBarcodeActivity to views found under the given root, and
 * clears them on unbind. Each lookup throws with the field name in its message if the id is
 * missing or the view has another type.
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

public class TicketBarcodeActivity_ViewBinding implements Unbinder {
  private TicketBarcodeActivity target;

  @UiThread
  public TicketBarcodeActivity_ViewBinding(TicketBarcodeActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBarcodeActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here and leaves the activity
    // fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.toolbar = null;
  }
}
