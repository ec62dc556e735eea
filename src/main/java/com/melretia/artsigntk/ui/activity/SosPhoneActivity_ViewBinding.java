/*
 * Fills the activity's view fields from a root view and routes save-button taps to onViewClicked;
 * unbind undoes both and may run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.DeleteEditText;

public class SosPhoneActivity_ViewBinding implements Unbinder {
  private SosPhoneActivity target;

  /**
   * Kept so unbind can still reach the save button after it clears target.btnSave.
   */
  private View saveButtonView;

  @UiThread
  public SosPhoneActivity_ViewBinding(final SosPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.etSosPhone = Utils.findRequiredViewAsType(source, R.id.et_sos_phone, "field 'etSosPhone'", DeleteEditText.class);
    target.etSelfPhone = Utils.findRequiredViewAsType(source, R.id.et_self_phone, "field 'etSelfPhone'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    // Debouncing drops further taps until the main thread runs again, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SosPhoneActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rgType = null;
    target.etSosPhone = null;
    target.etSelfPhone = null;
    target.btnSave = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
