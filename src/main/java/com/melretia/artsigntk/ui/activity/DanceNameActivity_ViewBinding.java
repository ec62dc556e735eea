/*
 * Binds DanceNameActivity's input field and title to their layout ids and sends taps on close and
 * save to onViewClicked. unbind clears the fields and detaches both listeners. Clicks go through
 * debouncing listeners.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class DanceNameActivity_ViewBinding implements Unbinder {
  private DanceNameActivity target;

  private View closeView;

  private View saveView;

  @UiThread
  public DanceNameActivity_ViewBinding(final DanceNameActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is missing or has the wrong view type, so layout errors
    // surface during binding.
    target.etSingName = Utils.findRequiredViewAsType(source, R.id.et_singName, "field 'etSingName'", DeleteEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    closeView = view;
    // The debouncing listener ignores rapid repeat taps, which stops a double tap from running
    // save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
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
    DanceNameActivity target = this.target;
    // Guards against a second unbind call, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSingName = null;
    target.tvTitle = null;

    // Removing the listeners means the views no longer reach the activity after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
