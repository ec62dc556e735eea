/*
 * Connects an ExamTicketInfoActivity to its layout: the constructor looks up each view by id in
 * source, casts it and stores it in the activity's field, then gives the two print-row buttons a
 * click listener that forwards to the activity's onViewClicked. Each lookup throws when an id is
 * absent or of another type, so a layout that drops or retypes one of these ids fails here rather
 * than at first use. unbind undoes this once: it nulls the fields and removes both listeners, and
 * a second call throws IllegalStateException.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.MyScrollView;

/**
 * Binds the ticket page, bar code and button views, and routes both print-row buttons to
 * onViewClicked.
 */
public class ExamTicketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private ExamTicketInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from the btn_three_down view.
   */
  private View threeDownView;

  private View threePrintView;

  /**
   * Must run on the main thread after the activity's layout is set, since every lookup searches
   * source.
   */
  @UiThread
  public ExamTicketInfoActivity_ViewBinding(final ExamTicketInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.imgScrollView = Utils.findRequiredViewAsType(source, R.id.img_scrollView, "field 'imgScrollView'", MyScrollView.class);
    target.frameImg = Utils.findRequiredViewAsType(source, R.id.frame_img, "field 'frameImg'", RelativeLayout.class);
    target.tvBarcodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_barcode_title, "field 'tvBarcodeTitle'", TextView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvBarcodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_barcode_address, "field 'tvBarcodeAddress'", TextView.class);
    target.barcodeScrollView = Utils.findRequiredViewAsType(source, R.id.barcode_scrollView, "field 'barcodeScrollView'", MyScrollView.class);
    target.frameBarCode = Utils.findRequiredViewAsType(source, R.id.frame_barCode, "field 'frameBarCode'", RelativeLayout.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", CustomBottomButton.class);
    target.rlPrintBtn = Utils.findRequiredViewAsType(source, R.id.rl_print_btn, "field 'rlPrintBtn'", RelativeLayout.class);
    // This id is both stored as btnThreePrint and clicked through onViewClicked, so it is found
    // once and cast separately; the message names both uses when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_three_print, "field 'btnThreePrint' and method 'onViewClicked'");
    target.btnThreePrint = Utils.castView(view, R.id.btn_three_print, "field 'btnThreePrint'", Button.class);
    threePrintView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run, so one quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons reach the same handler with the clicked view, so onViewClicked must tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_down, "field 'btnThreeDown' and method 'onViewClicked'");
    target.btnThreeDown = Utils.castView(view, R.id.btn_three_down, "field 'btnThreeDown'", Button.class);
    threeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTicketInfoActivity target = this.target;
    // target is copied and then nulled before anything else, so a repeated call fails loudly
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.tvImgTitle = null;
    target.imgScrollView = null;
    target.frameImg = null;
    target.tvBarcodeTitle = null;
    target.tvBarcode = null;
    target.imgBarcode = null;
    target.tvBarcodeAddress = null;
    target.barcodeScrollView = null;
    target.frameBarCode = null;
    target.btnDown = null;
    target.rlPrintBtn = null;
    target.btnThreePrint = null;
    target.btnThreeDown = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    threePrintView.setOnClickListener(null);
    threePrintView = null;
    threeDownView.setOnClickListener(null);
    threeDownView = null;
  }
}
