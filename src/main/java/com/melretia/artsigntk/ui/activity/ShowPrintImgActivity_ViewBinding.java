/*
 * Finds the toolbar and the image view by id in source and stores them in ShowPrintImgActivity;
 * each lookup throws when the id is missing or has another type, so a layout mismatch shows at
 * bind time. unbind nulls both fields once, and a second call throws IllegalStateException.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class ShowPrintImgActivity_ViewBinding implements Unbinder {
  private ShowPrintImgActivity target;

  @UiThread
  public ShowPrintImgActivity_ViewBinding(ShowPrintImgActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.imgPrint = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'imgPrint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPrintImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgPrint = null;
  }
}
