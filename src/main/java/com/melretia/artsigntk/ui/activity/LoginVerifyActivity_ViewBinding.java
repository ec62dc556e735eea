/*
 * Binds LoginVerifyActivity's views: the answer field, the captcha image, the bottom line view,
 * and the close and check buttons. The captcha image and the close and check views get debounced
 * click listeners that forward to onViewClicked. unbind nulls the three injected fields and
 * removes those listeners, and a second call throws.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already released.
     */
    private LoginVerifyActivity target;

    /**
     * Held only so unbind can remove the click listener from each clickable view.
     */
    private View viewImgVerify;

    private View viewImgClose;

    private View viewBtnCheck;

    @UiThread
    public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        // The captcha image is both an injected field and a click target, so it is looked up once,
        // cast for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.img_verify, "field 'imgVerify' and method 'onViewClicked'");
        target.imgVerify = Utils.castView(view, R.id.img_verify, "field 'imgVerify'", ImageView.class);
        viewImgVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no cast is needed.
        target.etBottomLine = Utils.findRequiredView(source, R.id.et_bottom_line, "field 'etBottomLine'");
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
        viewBtnCheck = view;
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
        LoginVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVerify = null;
        target.imgVerify = null;
        target.etBottomLine = null;

        viewImgVerify.setOnClickListener(null);
        viewImgVerify = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewBtnCheck.setOnClickListener(null);
        viewBtnCheck = null;
    }
}
