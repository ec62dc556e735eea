/*
 * Connects TkDanceFragment's annotated fields and click handler to the views of its inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * casts it to ExamCommonView. For the two clickable buttons it also keeps the view and routes
 * debounced clicks to onViewClicked. unbind nulls the fields and detaches those listeners.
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

public class TkDanceFragment_ViewBinding implements Unbinder {
  private TkDanceFragment target;

  /**
   * Kept only so unbind can remove the listener; btnAddress has no click handler and so is not
   * kept.
   */
  private View danceClassView;

  private View examTimeView;

  @UiThread
  public TkDanceFragment_ViewBinding(final TkDanceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_danceClass, "field 'btnDanceClass' and method 'onViewClicked'");
    target.btnDanceClass = Utils.castView(view, R.id.btn_danceClass, "field 'btnDanceClass'", ExamCommonView.class);
    danceClassView = view;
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
    TkDanceFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDanceClass = null;
    target.btnExamTime = null;
    target.btnAddress = null;

    danceClassView.setOnClickListener(null);
    danceClassView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
