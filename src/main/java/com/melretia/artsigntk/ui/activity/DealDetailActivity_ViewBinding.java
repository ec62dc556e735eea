/*
 * Connects DealDetailActivity's fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, assigns it to the target's field, and attaches
 * debounced click listeners that send taps on the copy, cancel, pay and delete views to
 * onViewClicked. unbind undoes this by nulling every field and detaching every listener, and the
 * constructor must run before unbind, which may run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class DealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and a second unbind fails on it.
   */
  private DealDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewCopy;

  private View viewOrderCancel;

  private View viewPay;

  private View viewOrderDelete;

  @UiThread
  public DealDetailActivity_ViewBinding(final DealDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_payState, "field 'tvPayState'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeOut, "field 'tvTimeOut'", TextView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.tvEnrollCount = Utils.findRequiredViewAsType(source, R.id.tv_enrollCount, "field 'tvEnrollCount'", TextView.class);
    target.tvEnrollMoney = Utils.findRequiredViewAsType(source, R.id.tv_enrollMoney, "field 'tvEnrollMoney'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_dealNum, "field 'tvDealNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_completeTime, "field 'tvCompleteTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlPaying = Utils.findRequiredViewAsType(source, R.id.rl_paying, "field 'rlPaying'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.unComplete = Utils.findRequiredViewAsType(source, R.id.un_complete, "field 'unComplete'", TextView.class);
    target.unPay = Utils.findRequiredViewAsType(source, R.id.un_pay, "field 'unPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewCopy = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a double tap on pay starts only one pay screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_cancel, "method 'onViewClicked'");
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_delete, "method 'onViewClicked'");
    viewOrderDelete = view;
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
    DealDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if clearing later fails.
    this.target = null;

    target.tvPayState = null;
    target.tvTimeOut = null;
    target.listContainer = null;
    target.tvEnrollCount = null;
    target.tvEnrollMoney = null;
    target.tvDealNum = null;
    target.tvCreateTime = null;
    target.tvCompleteTime = null;
    target.tvPayWay = null;
    target.toolbar = null;
    target.scrollView = null;
    target.rlPaying = null;
    target.rlCancel = null;
    target.unComplete = null;
    target.unPay = null;

    // Listeners are removed as well, because each holds a reference to the activity through
    // target.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewOrderDelete.setOnClickListener(null);
    viewOrderDelete = null;
  }
}
