/*
 * Binds YuYueFailActivity's line_process field and routes clicks on close to its no-argument
 * onViewClicked. It keeps the close view so unbind can detach the listener and drop the activity
 * reference. Calling unbind twice throws.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

/** Butter Knife: bindings for {@link YuYueFailActivity}. */
public class YuYueFailActivity_ViewBinding implements Unbinder {
  private YuYueFailActivity target;

  private View closeView;

  @UiThread
  public YuYueFailActivity_ViewBinding(YuYueFailActivity target, View source) {
    this.target = target;

    View view;
    target.lineProcess = Utils.findRequiredView(source, R.id.line_process, "field 'lineProcess'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // The listener captures target and stays on the close view until unbind removes it.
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
    YuYueFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineProcess = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
