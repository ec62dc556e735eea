/*
 * Connects SportsFragment's btnClass, btnExamTime and viewAddress fields to the views with
 * matching ids, and attaches the exam-time click handler. The constructor looks up each view as a
 * required view, and the lookup throws if a view is missing or has another type. unbind nulls the
 * three fields and removes the click listener, and it can run only once.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.ExamCommonView;

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  /**
   * Kept so unbind can remove the click listener from the exam-time view after the fragment's own
   * field is nulled.
   */
  private View timeClickView;

  @UiThread
  public SportsFragment_ViewBinding(SportsFragment target, View source) {
    this.target = target;

    target.btnClass = Utils.findRequiredViewAsType(source, R.id.btn_class, "field 'btnClass'", ExamCommonView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
    target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
    timeClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not open
    // SportSelectDateActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'viewAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsFragment target = this.target;
    // Cleared at the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClass = null;
    target.btnExamTime = null;
    target.viewAddress = null;

    // Removing the listener stops the view from calling back into a fragment whose bindings are
    // gone.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
  }
}
