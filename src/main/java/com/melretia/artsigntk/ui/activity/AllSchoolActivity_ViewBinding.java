/*
 * Binds AllSchoolActivity's five view fields on construction and sends clicks on btn_know to
 * onViewClicked through a DebouncingOnClickListener. The button view is also kept in viewBtnKnow,
 * so unbind can remove that listener as well as null the fields. unbind works only once and throws
 * if called a second time.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.WxNumView;

public class AllSchoolActivity_ViewBinding implements Unbinder {
  private AllSchoolActivity target;

  /**
   * Held only so unbind can clear the click listener set in the constructor.
   */
  private View viewBtnKnow;

  @UiThread
  public AllSchoolActivity_ViewBinding(final AllSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.wxNumView = Utils.findRequiredViewAsType(source, R.id.wxNumView, "field 'wxNumView'", WxNumView.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
    // The button is first looked up as a plain View, so one reference carries both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onViewClicked'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
    viewBtnKnow = view;
    // Debouncing filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxNumView = null;
    target.tvServiceInfo = null;
    target.btnKnow = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The anonymous listener captures target, so removing it lets the view stop referencing the
    // activity.
    viewBtnKnow.setOnClickListener(null);
    viewBtnKnow = null;
  }
}
