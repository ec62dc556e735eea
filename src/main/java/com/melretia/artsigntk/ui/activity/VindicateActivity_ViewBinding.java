/*
 * Assigns VindicateActivity's background image and notify button from source by id, failing if
 * either is missing or has the wrong type. unbind clears both fields and the stored activity, and
 * throws if the binding was already cleared.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

public class VindicateActivity_ViewBinding implements Unbinder {
    private VindicateActivity target;

    @UiThread
    public VindicateActivity_ViewBinding(VindicateActivity target, View source) {
        this.target = target;
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.btnNotify = Utils.findRequiredViewAsType(source, R.id.btnNotify, "field 'btnNotify'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VindicateActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBg = null;
        target.btnNotify = null;
    }
}
