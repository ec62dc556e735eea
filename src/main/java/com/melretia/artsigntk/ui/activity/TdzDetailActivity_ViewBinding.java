/*
 * Connects the six view fields of TdzDetailActivity to views in its layout by id. It also sends
 * clicks on btn_enrollKnow to onViewClicked through a DebouncingOnClickListener. unbind clears the
 * fields and removes that listener, and a second call throws.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CommonToolbarView;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.TDZInfoView;

public class TdzDetailActivity_ViewBinding implements Unbinder {
  private TdzDetailActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View viewEnrollKnow;

  @UiThread
  public TdzDetailActivity_ViewBinding(final TdzDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewSchoolInfo = Utils.findRequiredViewAsType(source, R.id.view_schoolInfo, "field 'viewSchoolInfo'", TDZInfoView.class);
    target.viewToolHeader = Utils.findRequiredViewAsType(source, R.id.view_toolHeader, "field 'viewToolHeader'", CommonToolbarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    // Looked up without a cast, since it is only needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_enrollKnow, "method 'onViewClicked'");
    viewEnrollKnow = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, which limits rapid repeat taps.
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
    TdzDetailActivity target = this.target;
    // The target is cleared by the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.appbar = null;
    target.toolbar = null;
    target.viewSchoolInfo = null;
    target.viewToolHeader = null;
    target.bottomBtn = null;

    // Removing the listener drops its reference to the target activity.
    viewEnrollKnow.setOnClickListener(null);
    viewEnrollKnow = null;
  }
}
