/*
 * Connects the five view fields of TestCodeActivity to its layout by id. It attaches debounced
 * click listeners on tv_send, back and btn_noCode, and each one calls onViewClicked. unbind clears
 * the fields, removes all three listeners and can run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class TestCodeActivity_ViewBinding implements Unbinder {
  private TestCodeActivity target;

  /**
   * These three fields hold the clickable views so that unbind can remove their listeners.
   */
  private View viewTvSend;

  private View viewBack;

  private View viewBtnNoCode;

  @UiThread
  public TestCodeActivity_ViewBinding(final TestCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DeleteEditText.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    // tv_send is both a field and a click target. It is looked up once as a plain view and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress view is stored as a plain View, so no type cast is needed.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noCode, "method 'onViewClicked'");
    viewBtnNoCode = view;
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
    TestCodeActivity target = this.target;
    // The first call clears the target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etCode = null;
    target.main = null;
    target.tvSend = null;
    target.progress = null;

    // Each listener refers to the target activity, so every listener is removed and every view
    // reference is dropped.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnNoCode.setOnClickListener(null);
    viewBtnNoCode = null;
  }
}
