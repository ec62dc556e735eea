/*
 * Binds TkDetailFragment's exam-time button and address view from the inflated layout, and
 * releases them again. Only the exam-time button gets a debounced click listener, which calls the
 * no-argument onViewClicked. unbind nulls both fields, removes that listener, and throws if called
 * a second time.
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

public class TkDetailFragment_ViewBinding implements Unbinder {
  private TkDetailFragment target;

  /**
   * Held so unbind can detach the listener after the fragment's fields are cleared.
   */
  private View examTimeView;

  @UiThread
  public TkDetailFragment_ViewBinding(final TkDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
    target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
    examTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'viewAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExamTime = null;
    target.viewAddress = null;

    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
