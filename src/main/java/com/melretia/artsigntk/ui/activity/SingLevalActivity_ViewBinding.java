/*
 * Finds the list, the toolbar and the bottom button by id in source and stores them in
 * SingLevalActivity; each lookup throws when the id is missing or not of the expected class, so a
 * layout mismatch shows at bind time rather than at first use. unbind nulls the three fields once,
 * and a second call throws IllegalStateException.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class SingLevalActivity_ViewBinding implements Unbinder {
  private SingLevalActivity target;

  @UiThread
  public SingLevalActivity_ViewBinding(SingLevalActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    // The bottom button must be a CustomBottomButton, since the activity sets its click listener
    // and enabled state.
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingLevalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.bottomBtn = null;
  }
}
