package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;

/**
 * Binds the background image and notify button. unbind() clears them and may run only once.
 */
public class VindicateActivity_ViewBinding implements Unbinder {
    private VindicateActivity target;

    @UiThread
    public VindicateActivity_ViewBinding(VindicateActivity vindicateActivity, View view) {
        this.target = vindicateActivity;
        // Both lookups throw with the quoted description if the layout lacks the id or its type
        // differs.
        vindicateActivity.imgBg = Utils.findRequiredViewAsType(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
        vindicateActivity.btnNotify = Utils.findRequiredViewAsType(view, R.id.btnNotify, "field 'btnNotify'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VindicateActivity vindicateActivity = this.target;
        // A second unbind() call fails here.
        if (vindicateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        vindicateActivity.imgBg = null;
        vindicateActivity.btnNotify = null;
    }
}
