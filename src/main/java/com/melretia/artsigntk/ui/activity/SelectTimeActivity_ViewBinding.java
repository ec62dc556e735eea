/*
 * Looks up the seven views of SelectTimeActivity into its fields. Clicks on the before-day and
 * after-day views are routed to onViewClicked. Lookups run in the constructor and throw an error
 * naming the field if an id is missing or has the wrong type. unbind nulls the fields, removes the
 * two click listeners, and can run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View beforeDayView;

  private View afterDayView;

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    // findRequiredView then castView binds one view as both the field and the click target. The
    // description names both in any error.
    view = Utils.findRequiredView(source, R.id.tv_beforeDay, "field 'tvBeforeDay' and method 'onViewClicked'");
    target.tvBeforeDay = Utils.castView(view, R.id.tv_beforeDay, "field 'tvBeforeDay'", TextView.class);
    beforeDayView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_currentDay, "field 'tvCurrentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_afterDay, "field 'tvAfterDay' and method 'onViewClicked'");
    target.tvAfterDay = Utils.castView(view, R.id.tv_afterDay, "field 'tvAfterDay'", TextView.class);
    afterDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvBeforeDay = null;
    target.tvCurrentDay = null;
    target.tvAfterDay = null;
    target.toolbar = null;
    target.bottomBtn = null;
    target.swipe = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    afterDayView.setOnClickListener(null);
    afterDayView = null;
  }
}
