/*
 * Finds the toolbar and the recycler view by id in source and stores them in HelperActivity; each
 * lookup throws when the id is missing or has another type, so a layout mismatch shows at bind
 * time. unbind nulls both fields once, and calling it again throws IllegalStateException.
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

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
  }
}
