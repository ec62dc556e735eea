/*
 * Binds the web view and toolbar fields of TicketExplainActivity and sends clicks on both print
 * buttons to onViewClicked. Debouncing listeners drop clicks that arrive in quick succession. The
 * two button views are kept in fields only so that unbind can detach their listeners.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class TicketExplainActivity_ViewBinding implements Unbinder {
  private TicketExplainActivity target;

  private View printDownView;

  private View printView;

  @UiThread
  public TicketExplainActivity_ViewBinding(final TicketExplainActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    // The message names the method, so a layout without this id fails at bind time and does not
    // fail later on click.
    view = Utils.findRequiredView(source, R.id.btn_print_down, "method 'onViewClicked'");
    printDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    printView = view;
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
    TicketExplainActivity target = this.target;
    // The target is nulled before cleanup, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;

    // The listeners are removed so that the buttons can no longer call into an activity whose
    // bindings are gone.
    printDownView.setOnClickListener(null);
    printDownView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
