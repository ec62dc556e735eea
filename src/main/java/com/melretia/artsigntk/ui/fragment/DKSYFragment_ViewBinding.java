/*
 * Connects a DKSYFragment to its inflated layout through ButterKnife. The constructor finds four
 * ExamCommonView children and stores them in the fragment's fields. Clicks on three of those views
 * are sent to the fragment's onViewClicked. Those three views are also kept here so that unbind,
 * the reverse step at view teardown, can detach their listeners. The constructor must run on an
 * inflated layout, and unbind may run only once per instance.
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

public class DKSYFragment_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private DKSYFragment target;

  /**
   * Held only so unbind can remove the click listener; btnAddress gets no listener, so it has no
   * matching field.
   */
  private View singNameView;

  private View banZouView;

  private View examTimeView;

  @UiThread
  public DKSYFragment_ViewBinding(final DKSYFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception that is raised when
    // this id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_singName, "field 'btnSingName' and method 'onViewClicked'");
    target.btnSingName = Utils.castView(view, R.id.btn_singName, "field 'btnSingName'", ExamCommonView.class);
    singNameView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_banZou, "field 'btnBanZou' and method 'onViewClicked'");
    target.btnBanZou = Utils.castView(view, R.id.btn_banZou, "field 'btnBanZou'", ExamCommonView.class);
    banZouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examTime, "field 'btnExamTime' and method 'onViewClicked'");
    target.btnExamTime = Utils.castView(view, R.id.btn_examTime, "field 'btnExamTime'", ExamCommonView.class);
    examTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only; no listener is set, so nothing about this view needs undoing beyond
    // nulling the field.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is nulled, so a repeated call finds null and throws
    // instead of clearing the fields twice.
    DKSYFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnSingName = null;
    target.btnBanZou = null;
    target.btnExamTime = null;
    target.btnAddress = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    singNameView.setOnClickListener(null);
    singNameView = null;
    banZouView.setOnClickListener(null);
    banZouView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
