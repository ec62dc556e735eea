/*
 * Connects TkMusicDanceFragment's four ExamCommonView fields to views of its inflated layout, and
 * releases them again. The piece, genre and exam-time buttons each get a debounced click listener
 * that forwards the clicked view to onViewClicked, which switches on its id. The address view is
 * only assigned. unbind nulls the four fields, detaches the three listeners and throws on a second
 * call.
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

public class TkMusicDanceFragment_ViewBinding implements Unbinder {
  private TkMusicDanceFragment target;

  /**
   * These three View fields exist only so unbind can detach each listener after the fragment's
   * fields are cleared.
   */
  private View danceNameView;

  private View tiCaiView;

  private View examTimeView;

  @UiThread
  public TkMusicDanceFragment_ViewBinding(final TkMusicDanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btn_danceName, "field 'btnDanceName' and method 'onViewClicked'");
    target.btnDanceName = Utils.castView(view, R.id.btn_danceName, "field 'btnDanceName'", ExamCommonView.class);
    danceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'viewAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkMusicDanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.btnDanceName = null;
    target.btnTiCai = null;
    target.btnExamTime = null;
    target.viewAddress = null;

    danceNameView.setOnClickListener(null);
    danceNameView = null;
    tiCaiView.setOnClickListener(null);
    tiCaiView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
