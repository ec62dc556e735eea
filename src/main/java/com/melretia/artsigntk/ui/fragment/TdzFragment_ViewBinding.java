/*
 * Connects TdzFragment's rvList and swipe fields to the views with ids rv_list and swipe, and
 * clears them again. The constructor's required-view lookups throw if a view is missing or has
 * another type. unbind nulls both fields, and a second call throws IllegalStateException because
 * target is already null.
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

public class TdzFragment_ViewBinding implements Unbinder {
  private TdzFragment target;

  @UiThread
  public TdzFragment_ViewBinding(TdzFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TdzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
  }
}
