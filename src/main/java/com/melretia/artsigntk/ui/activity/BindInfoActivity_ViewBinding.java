/*
 * Binds BindInfoActivity's nine view fields from the inflated layout and sends btn_bind clicks,
 * with the clicked view, to onViewClicked. The button view is also kept in viewBtnBind so unbind
 * can remove its listener after nulling every field. Each lookup throws if its id is missing or
 * the view has another type, and unbind throws if called twice.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class BindInfoActivity_ViewBinding implements Unbinder {
  private BindInfoActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View viewBtnBind;

  @UiThread
  public BindInfoActivity_ViewBinding(final BindInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etExamId = Utils.findRequiredViewAsType(source, R.id.et_examId, "field 'etExamId'", DeleteEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", DeleteEditText.class);
    // The error text names both the field and the method, so a missing btn_bind points to both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnNext' and method 'onViewClicked'");
    // The field name and the id differ here: btnNext comes from R.id.btn_bind, just as imgClose
    // below comes from R.id.btn_close.
    target.btnNext = Utils.castView(view, R.id.btn_bind, "field 'btnNext'", Button.class);
    viewBtnBind = view;
    // Debouncing filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tvKh'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'imgClose'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExamId = null;
    target.etId = null;
    target.btnNext = null;
    target.main = null;
    target.tvTitle = null;
    target.tvKh = null;
    target.tvId = null;
    target.imgClose = null;
    target.llClose = null;

    // The anonymous listener captures target, so clearing it lets the button stop referencing the
    // activity.
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
