/*
 * Binds YuYueSuccessActivity's three fields and sends clicks on btn_checkZkz and btn_back to its
 * onViewClicked(View), which switches on the view id. btn_checkZkz is both a field and a click
 * source, so it is found once, cast for the field and kept as the listener's view. unbind nulls
 * the fields, detaches both listeners and throws if run twice.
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

/** Butter Knife: bindings for {@link YuYueSuccessActivity}. */
public class YuYueSuccessActivity_ViewBinding implements Unbinder {
  private YuYueSuccessActivity target;

  private View btnCheckZkzView;
  private View backView;

  @UiThread
  public YuYueSuccessActivity_ViewBinding(YuYueSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checkZkz, "field 'btnCheckZkz' and method 'onViewClicked'");
    // castView fails at bind time if the view under btn_checkZkz is not a Button, instead of
    // leaving a bad cast for later.
    target.btnCheckZkz = Utils.castView(view, R.id.btn_checkZkz, "field 'btnCheckZkz'", Button.class);
    btnCheckZkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineProcess = Utils.findRequiredView(source, R.id.line_process, "field 'lineProcess'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // Both listeners pass v, so onViewClicked tells the two buttons apart by the id of the view it
    // receives.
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
    YuYueSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCheckZkz = null;
    target.lineProcess = null;

    btnCheckZkzView.setOnClickListener(null);
    btnCheckZkzView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
