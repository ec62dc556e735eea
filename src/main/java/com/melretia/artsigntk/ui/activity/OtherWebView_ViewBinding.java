/*
 * Connects OtherWebView's webview and toolbar fields to views found by id in the source view. It
 * routes clicks on the close view to onViewClicked through a debouncing listener, which ignores
 * rapid repeat taps. unbind undoes all of this once: it drops the target, nulls both fields and
 * removes the listener. A second call throws IllegalStateException.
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

public class OtherWebView_ViewBinding implements Unbinder {
  private OtherWebView target;

  private View closeView;

  @UiThread
  public OtherWebView_ViewBinding(final OtherWebView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or holds another view type, and the message
    // names the field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbar'", CustomToolBarView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    // The close view is kept only so that unbind can detach its listener later.
    closeView = view;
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
    OtherWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.webview = null;
    target.toolbar = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
