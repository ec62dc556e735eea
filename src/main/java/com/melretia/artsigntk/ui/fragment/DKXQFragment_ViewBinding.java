/*
 * Binds a DKXQFragment to its layout. btnQuMu and btnExamTime are looked up, assigned and wired to
 * onViewClicked with debounced listeners, and btnAddress is assigned without one. unbind clears
 * the fields and listeners once and throws on a second call.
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

public class DKXQFragment_ViewBinding implements Unbinder {
  private DKXQFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View quMuView;

  private View examTimeView;

  @UiThread
  public DKXQFragment_ViewBinding(final DKXQFragment target, View source) {
    this.target = target;

    View view;
    // If this id is not in the layout, the lookup raises an exception that includes this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_quMu, "field 'btnQuMu' and method 'onViewClicked'");
    target.btnQuMu = Utils.castView(view, R.id.btn_quMu, "field 'btnQuMu'", ExamCommonView.class);
    quMuView = view;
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
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKXQFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A null target marks the bindings as cleared for any later call.
    this.target = null;

    target.btnQuMu = null;
    target.btnExamTime = null;
    target.btnAddress = null;

    // Removing the listeners drops their hold on the fragment.
    quMuView.setOnClickListener(null);
    quMuView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
