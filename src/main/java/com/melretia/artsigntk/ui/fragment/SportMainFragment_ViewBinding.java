/*
 * Connects SportMainFragment's rvList and swipe fields to the views with ids rv_list and swipe,
 * and clears them again. The constructor uses Utils.findRequiredViewAsType, which throws if either
 * view is missing or has another type. unbind nulls both fields and can run only once.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class SportMainFragment_ViewBinding implements Unbinder {
  private SportMainFragment target;

  @UiThread
  public SportMainFragment_ViewBinding(SportMainFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMainFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
  }
}
