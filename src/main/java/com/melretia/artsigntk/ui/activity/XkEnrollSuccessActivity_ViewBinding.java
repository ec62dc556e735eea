/*
 * Connects XkEnrollSuccessActivity's @BindView fields and its @OnClick method to the views under
 * source. Four views, the order button, ad image, enroll-count button and go-enroll button, get a
 * listener that forwards to onViewClicked, matching the ids that method switches on. The go-enroll
 * button has no field, and the progress line has no listener. References to the four clickable
 * views are kept only so that unbind can remove their listeners.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

public class XkEnrollSuccessActivity_ViewBinding implements Unbinder {
    private XkEnrollSuccessActivity target;

    private View btnOrderView;
    private View imgAdView;
    private View btnEnrollNumView;
    private View btnGoEnrollView;

    @UiThread
    public XkEnrollSuccessActivity_ViewBinding(XkEnrollSuccessActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // One lookup serves both the field and the listener, and castView throws, naming the
        // field, if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
        target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
        btnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
        target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        imgAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_enrollNum, "field 'btnEnrollNum' and method 'onViewClicked'");
        target.btnEnrollNum = Utils.castView(view, R.id.btn_enrollNum, "field 'btnEnrollNum'", Button.class);
        btnEnrollNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View with no cast, because the activity only resizes it through its
        // layout params.
        target.lineProcess = Utils.findRequiredView(source, R.id.line_process, "field 'lineProcess'");
        // btn_goEnroll is looked up only for its click, so nothing is written to the activity for
        // it.
        view = Utils.findRequiredView(source, R.id.btn_goEnroll, "method 'onViewClicked'");
        btnGoEnrollView = view;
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
        XkEnrollSuccessActivity target = this.target;
        // A second call finds target null and throws, so unbind runs once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnOrder = null;
        target.imgAd = null;
        target.btnEnrollNum = null;
        target.lineProcess = null;

        // Only views that received listeners are tracked here, while the fields above are cleared
        // on the activity itself.
        btnOrderView.setOnClickListener(null);
        btnOrderView = null;
        imgAdView.setOnClickListener(null);
        imgAdView = null;
        btnEnrollNumView.setOnClickListener(null);
        btnEnrollNumView = null;
        btnGoEnrollView.setOnClickListener(null);
        btnGoEnrollView = null;
    }
}
