/*
 * Looks up WDTiCaiActivity's list, toolbar and bottom button by id and stores them in its fields,
 * failing at once if any is missing or has another type. unbind clears those fields and the
 * activity reference; a second call throws because the reference is already null. No listeners are
 * set here; the activity attaches them itself.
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

public class WDTiCaiActivity_ViewBinding implements Unbinder {
    private WDTiCaiActivity target;

    @UiThread
    public WDTiCaiActivity_ViewBinding(WDTiCaiActivity target, View source) {
        this.target = target;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WDTiCaiActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvList = null;
        target.toolbar = null;
        target.bottomBtn = null;
    }
}
