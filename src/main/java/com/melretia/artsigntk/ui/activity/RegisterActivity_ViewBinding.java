/*
 * Wires RegisterActivity's phone field, next button and main layout from views found by id in the
 * source view. Clicks on the next button and the back view go to onViewClicked with the clicked
 * view, so its switch on the view id picks the action. Both click listeners debounce rapid repeat
 * taps. unbind runs once: it clears the target, nulls the three fields and removes both listeners;
 * a repeat call throws IllegalStateException.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View nextButtonView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
    // The next button is looked up once and used both as the bound field and as the click source,
    // and castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // Passing v on lets onViewClicked tell the next button from back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The back view has no field; it is kept only in backView so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners, so a second unbind fails at the check above.
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.main = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
