package com.melretia.artsigntk.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

/**
 * ButterKnife binder that assigns the three views BaseUserInfoActivity needs from a source view
 * and clears them again on unbind.
 */
public class BaseUserInfoActivity_ViewBinding implements Unbinder {
  private BaseUserInfoActivity target;

  @UiThread
  public BaseUserInfoActivity_ViewBinding(BaseUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, naming
    // the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references after unbinding.
    target.rvList = null;
    target.imgTx = null;
    target.swipe = null;
  }
}
