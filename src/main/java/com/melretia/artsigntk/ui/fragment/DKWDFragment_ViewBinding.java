/*
 * Binds a DKWDFragment to its layout by filling four ExamCommonView fields from the view tree.
 * Three of them (tiCai, examTime, quMu) send clicks to onViewClicked through debounced listeners,
 * and btnAddress is display only. The three clickable views are kept here so unbind can detach
 * them. unbind reverses the constructor once and throws if called again.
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

public class DKWDFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private DKWDFragment target;

  private View tiCaiView;

  private View examTimeView;

  private View quMuView;

  @UiThread
  public DKWDFragment_ViewBinding(final DKWDFragment target, View source) {
    this.target = target;

    View view;
    // If this id is not in the layout, the lookup raises an exception whose message includes this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_tiCai, "field 'btnTiCai' and method 'onViewClicked'");
    target.btnTiCai = Utils.castView(view, R.id.btn_tiCai, "field 'btnTiCai'", ExamCommonView.class);
    tiCaiView = view;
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
    // No listener is attached, so no view reference is stored for unbind to clear.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
    view = Utils.findRequiredView(source, R.id.btn_quMu, "field 'btnQuMu' and method 'onViewClicked'");
    target.btnQuMu = Utils.castView(view, R.id.btn_quMu, "field 'btnQuMu'", ExamCommonView.class);
    quMuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DKWDFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any later unbind fail at once with the exception above.
    this.target = null;

    target.btnTiCai = null;
    target.btnExamTime = null;
    target.btnAddress = null;
    target.btnQuMu = null;

    // Detaching each listener releases the fragment reference held by that anonymous listener.
    tiCaiView.setOnClickListener(null);
    tiCaiView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
    quMuView.setOnClickListener(null);
    quMuView = null;
  }
}
