/*
 * Connects TkMusicQYFragment to its inflated layout. It looks up the four ExamCommonView rows by
 * id, stores them in the fragment's fields, and sends clicks on the piece, level and time rows to
 * onViewClicked. It keeps the three clickable views so that unbind can detach their listeners and
 * clear every reference to the fragment and its views.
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

public class TkMusicQYFragment_ViewBinding implements Unbinder {
  private TkMusicQYFragment target;
  private View singNameView;
  private View singLevelView;
  private View examTimeView;

  @UiThread
  public TkMusicQYFragment_ViewBinding(final TkMusicQYFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_singName, "field 'btnSingName' and method 'onViewClicked'");
    target.btnSingName = Utils.castView(view, R.id.btn_singName, "field 'btnSingName'", ExamCommonView.class);
    singNameView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has finished on
    // the main thread, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_singLevel, "field 'btnSingLevel' and method 'onViewClicked'");
    target.btnSingLevel = Utils.castView(view, R.id.btn_singLevel, "field 'btnSingLevel'", ExamCommonView.class);
    singLevelView = view;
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
    // The site row is bound but gets no click listener, which matches the absence of a case for it
    // in onViewClicked.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkMusicQYFragment target = this.target;
    // Calling unbind a second time fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSingName = null;
    target.btnSingLevel = null;
    target.btnExamTime = null;
    target.btnAddress = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener held.
    singNameView.setOnClickListener(null);
    singNameView = null;
    singLevelView.setOnClickListener(null);
    singLevelView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
  }
}
