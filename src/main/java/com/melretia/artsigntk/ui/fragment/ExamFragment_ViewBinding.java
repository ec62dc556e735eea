/*
 * Binds ExamFragment's tabStrip field to the tab_strip view and nulls it on unbind; there is no
 * click listener to detach.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.TabStripView;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  @UiThread
  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled, so a second unbind sees null and throws.
    ExamFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabStrip = null;
  }
}
