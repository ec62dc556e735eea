/*
 * Binds WxQRActivity's views. The constructor finds the toolbar and the QR image in source and
 * stores them on the activity. It hooks the download row and the WeChat-share row so that a tap
 * calls the activity's onViewClicked. It keeps its own references to those two rows so that unbind
 * can remove their listeners, and unbind may run only once.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class WxQRActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, and a null here means the bindings were already released.
     */
    private WxQRActivity target;

    private View llDownloadView;
    private View llShareWxView;

    @UiThread
    public WxQRActivity_ViewBinding(WxQRActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        View view;
        // findRequiredView throws if the id is not found under source, and the quoted text names
        // the member in that error.
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
        llDownloadView = view;
        // DebouncingOnClickListener drops a repeat tap that lands before its re-enable post runs,
        // so a quick double tap gives one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shareWx, "method 'onViewClicked'");
        llShareWxView = view;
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
        WxQRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imgWx = null;

        // The listeners are removed because each anonymous listener holds target, which would keep
        // the activity reachable through these rows.
        llDownloadView.setOnClickListener(null);
        llDownloadView = null;
        llShareWxView.setOnClickListener(null);
        llShareWxView = null;
    }
}
