/*
 * Connects MsgFragment to its inflated layout: the constructor finds the list and refresh views by
 * id and assigns them to the fragment's fields, and unbind sets them back to null. Each lookup
 * throws if the view is missing or has the wrong type, naming the field in the error.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment fragment;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment fragment = this.fragment;
    // Clearing the fragment reference makes unbind one-shot; a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rvList = null;
    fragment.swipe = null;
  }
}
