/*
 * Fills YuYueActivity's three view fields from source and nulls them again in unbind, which throws
 * if called a second time. No click listeners are set, so unbind has only fields to clear.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CircleProgressBar;

/** Butter Knife: bindings for {@link YuYueActivity}. */
public class YuYueActivity_ViewBinding implements Unbinder {
  private YuYueActivity target;

  @UiThread
  public YuYueActivity_ViewBinding(YuYueActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // Bound as a plain View with no type check. YuYueActivity later casts only its layout params,
    // to LinearLayout.LayoutParams.
    target.lineProcess = Utils.findRequiredView(source, R.id.line_process, "field 'lineProcess'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.lineProcess = null;
  }
}
