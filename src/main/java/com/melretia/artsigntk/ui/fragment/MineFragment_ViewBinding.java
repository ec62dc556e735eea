/*
 * Connects MineFragment to its inflated layout: the constructor looks up six views by id and
 * stores them in the fragment's fields, and it wires the header row's click to onViewClicked.
 * unbind reverses both steps, clearing the fields and detaching the listener. Each lookup throws
 * if its view is missing or has the wrong type, and the quoted text names the field or method in
 * that error.
 */
package com.melretia.artsigntk.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.MyScrollView;
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment fragment;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View rlHeader;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    fragment.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", CircleImageView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    // A plain View is enough here, since the row is used only to receive clicks and is never
    // assigned to a fragment field.
    View view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    rlHeader = view;
    // ButterKnife's debouncing listener ignores repeat taps that follow too quickly, so one burst
    // of taps starts a single user-info load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment fragment = this.fragment;
    // Clearing the fragment reference makes unbind one-shot; a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rvList = null;
    fragment.tvName = null;
    fragment.tvPhone = null;
    fragment.imgTx = null;
    fragment.scrollView = null;
    fragment.swipe = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the header
    // view before the reference is cleared.
    rlHeader.setOnClickListener(null);
    rlHeader = null;
  }
}
