/*
 * Connects TkMusicSYFragment to its inflated layout. It looks up the seven ExamCommonView rows by
 * id, assigns them to the fragment's fields, and sends clicks on six of them to onViewClicked. The
 * six clickable views are kept in fields so that unbind can detach their listeners, null the
 * fragment's view fields and drop the reference to the fragment. The bind order follows the layout
 * ids and has no effect on behaviour, as each lookup is independent.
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

public class TkMusicSYFragment_ViewBinding implements Unbinder {
  private TkMusicSYFragment target;
  private View singNameView;
  private View yuanDiaoView;
  private View singDiaoView;
  private View singLevelView;
  private View examTimeView;
  private View banZouView;

  @UiThread
  public TkMusicSYFragment_ViewBinding(final TkMusicSYFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_singName, "field 'btnSingName' and method 'onViewClicked'");
    target.btnSingName = Utils.castView(view, R.id.btn_singName, "field 'btnSingName'", ExamCommonView.class);
    singNameView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has finished on
    // the main thread, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same local variable is reused for each row. The per-row field is what keeps the view
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.btn_yuanDiao, "field 'btnYuanDiao' and method 'onViewClicked'");
    target.btnYuanDiao = Utils.castView(view, R.id.btn_yuanDiao, "field 'btnYuanDiao'", ExamCommonView.class);
    yuanDiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_singDiao, "field 'btnSingDiao' and method 'onViewClicked'");
    target.btnSingDiao = Utils.castView(view, R.id.btn_singDiao, "field 'btnSingDiao'", ExamCommonView.class);
    singDiaoView = view;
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
    // The site row is only looked up and cast, with no listener, so unbind has no listener to
    // remove for it.
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", ExamCommonView.class);
    // The accompaniment row is bound after the site row but is wired the same way as the other
    // clickable rows.
    view = Utils.findRequiredView(source, R.id.btn_banZou, "field 'btnBanZou' and method 'onViewClicked'");
    target.btnBanZou = Utils.castView(view, R.id.btn_banZou, "field 'btnBanZou'", ExamCommonView.class);
    banZouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TkMusicSYFragment target = this.target;
    // A second unbind fails fast with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means that a call failing partway still leaves this
    // binding marked as released.
    this.target = null;

    target.btnSingName = null;
    target.btnYuanDiao = null;
    target.btnSingDiao = null;
    target.btnSingLevel = null;
    target.btnExamTime = null;
    target.btnAddress = null;
    target.btnBanZou = null;

    // Detaching each listener breaks the view's link back to the fragment through the anonymous
    // listener, and all six clickable views are handled.
    singNameView.setOnClickListener(null);
    singNameView = null;
    yuanDiaoView.setOnClickListener(null);
    yuanDiaoView = null;
    singDiaoView.setOnClickListener(null);
    singDiaoView = null;
    singLevelView.setOnClickListener(null);
    singLevelView = null;
    examTimeView.setOnClickListener(null);
    examTimeView = null;
    banZouView.setOnClickListener(null);
    banZouView = null;
  }
}
