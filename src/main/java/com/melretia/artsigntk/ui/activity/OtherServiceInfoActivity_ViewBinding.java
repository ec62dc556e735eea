/*
 * Connects OtherServiceInfoActivity to its layout. The constructor fills the toolbar, tab strip,
 * web view, tab line, license text and bottom bar fields by id, and sends taps on the copy button
 * to onViewClicked, which copies the license. Each lookup fails with an error naming the field or
 * method when the id is missing or the view has another type. unbind clears all six fields and the
 * copy listener, and it throws IllegalStateException if called twice.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.TabStripView;

public class OtherServiceInfoActivity_ViewBinding implements Unbinder {
  private OtherServiceInfoActivity target;

  private View copyView;

  @UiThread
  public OtherServiceInfoActivity_ViewBinding(final OtherServiceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.tabBottomLine = Utils.findRequiredViewAsType(source, R.id.tab_bottom_line, "field 'tabBottomLine'", FrameLayout.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    copyView = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherServiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabStrip = null;
    target.webview = null;
    target.tabBottomLine = null;
    target.tvLicense = null;
    target.rlBottom = null;

    // Removing the listener means the copy button no longer holds the anonymous class, which holds
    // a reference to the activity.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
