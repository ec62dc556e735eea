/*
 * Looks up the four views of SportSelectDateActivity by id, casts them and stores them in its
 * fields. unbind clears those fields and can run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class SportSelectDateActivity_ViewBinding implements Unbinder {
  private SportSelectDateActivity target;

  @UiThread
  public SportSelectDateActivity_ViewBinding(SportSelectDateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportSelectDateActivity target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.swipe = null;
    target.bottomBtn = null;
  }
}
