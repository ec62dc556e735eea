/*
 * Binds JiaShiActivity's list, toolbar and bottom button for ButterKnife, with no click wiring,
 * because the activity sets its own listeners. Each lookup throws if the id is missing or the view
 * has another type. unbind nulls the three fields and fails on a second call.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomBottomButton;
import com.melretia.artsigntk.ui.view.CustomRecyclerView;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class JiaShiActivity_ViewBinding implements Unbinder {
    private JiaShiActivity target;

    @UiThread
    public JiaShiActivity_ViewBinding(JiaShiActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaShiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw in the check above.
        this.target = null;

        target.rvList = null;
        target.toolbar = null;
        target.bottomBtn = null;
    }
}
