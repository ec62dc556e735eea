/*
 * Looks up the progress view, password field, next button and main layout of SetPWdActivity, and
 * routes clicks on next and back to onViewClicked. unbind nulls the fields, removes both
 * listeners, and can run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class SetPWdActivity_ViewBinding implements Unbinder {
  private SetPWdActivity target;

  /**
   * Click sources kept here because back has no field on the target, and unbind needs both.
   */
  private View nextView;

  private View backView;

  @UiThread
  public SetPWdActivity_ViewBinding(final SetPWdActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no cast is made.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Back is looked up only to attach the click listener; no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    SetPWdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.etPwd = null;
    target.btnNext = null;
    target.main = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
