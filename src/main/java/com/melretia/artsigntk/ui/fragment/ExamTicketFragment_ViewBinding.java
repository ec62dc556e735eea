/*
 * Connects ExamTicketFragment to its inflated layout: the constructor finds the list and refresh
 * views by id and assigns them to the fragment's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted field
 * name is used in that error.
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

public class ExamTicketFragment_ViewBinding implements Unbinder {
  private ExamTicketFragment fragment;

  @UiThread
  public ExamTicketFragment_ViewBinding(ExamTicketFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTicketFragment fragment = this.fragment;
    // Clearing the fragment reference makes unbind one-shot; a second call throws instead of
    // silently nulling fields again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rvList = null;
    fragment.swipe = null;
  }
}
