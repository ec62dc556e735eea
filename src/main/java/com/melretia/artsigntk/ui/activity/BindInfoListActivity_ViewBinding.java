/*
 * Binds BindInfoListActivity's views on top of the base binding. It finds btn_Bind and close,
 * stores the button in btnBind and sends clicks on both views to onViewClicked through debouncing
 * listeners. unbind reverses this work and then hands off to the base class.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseUserInfoActivity_ViewBinding;

public class BindInfoListActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {
  private BindInfoListActivity target;

  private View btnBindView;

  private View closeView;

  @UiThread
  public BindInfoListActivity_ViewBinding(final BindInfoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_Bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_Bind, "field 'btnBind'", Button.class);
    // The view references are kept so that unbind can detach their click listeners.
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindInfoListActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
