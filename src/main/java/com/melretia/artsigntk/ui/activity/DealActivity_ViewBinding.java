/*
 * Binds DealActivity's list, swipe layout, toolbar and tab strip to their layout ids, and sets
 * them back to null on unbind. It adds no listeners; the activity sets up refresh, tab and item
 * callbacks itself in initView, after binding has filled these fields.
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
import com.melretia.artsigntk.ui.view.TabStripView;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so initView can rely on all four
    // fields being non-null.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.toolbar = null;
    target.tabStrip = null;
  }
}
