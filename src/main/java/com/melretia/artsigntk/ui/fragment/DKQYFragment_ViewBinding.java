/*
 * Wires DKQYFragment's views from a root view and later undoes the wiring. The constructor finds
 * the two clickable buttons and stores them in the fragment's fields. It routes their clicks
 * through debounced listeners to onViewClicked, then looks up the address button. unbind nulls
 * those fields, removes both listeners and clears its own references, and can run only once.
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

public class DKQYFragment_ViewBinding implements Unbinder {
  private DKQYFragment target;

  private View singNameView;

  private View examTimeView;

  @UiThread
  public DKQYFragment_ViewBinding(final DKQYFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if source has no view
    // with this id, so a layout missing it fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_singName, "field 'btnSingName' and method 'onViewClicked'");
    target.btnSingName = Utils.castView(view, R.id.btn_singName, "field 'btnSingName'", ExamCommonView.class);
    singNameView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
    target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
    examTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The address view is bound with no click listener, so no reference to it is kept for unbind.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKQYFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSingName = null;
    target.btnExamTime = null;
    target.btnAddress = null;

    // Only the two views that got listeners are stored, so only they need their listeners removed.
    singNameView.setOnClickListener(null);
    singNameView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
