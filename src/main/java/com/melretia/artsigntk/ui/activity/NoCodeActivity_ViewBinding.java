/*
 * Connects the close, call and finish buttons in NoCodeActivity's layout to its one onViewClicked
 * handler. The tapped view is passed along so the handler can switch on its id. No view fields are
 * set on the activity, so unbind only removes the three listeners, and it can succeed only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

public class NoCodeActivity_ViewBinding implements Unbinder {
  private NoCodeActivity target;

  private View callView;

  private View closeView;

  private View finishView;

  @UiThread
  public NoCodeActivity_ViewBinding(final NoCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error when the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    finishView = view;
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
    // A second call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    callView.setOnClickListener(null);
    callView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
