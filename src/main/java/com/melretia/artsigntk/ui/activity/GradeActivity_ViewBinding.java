/*
 * Looks up the toolbar by id in source and stores it in GradeActivity.toolbar; the lookup throws
 * if the id is missing or not a CustomToolBarView, so a layout mismatch shows at bind time. unbind
 * clears the field once and throws IllegalStateException if called again.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
