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

/**
 * Binds the list, toolbar and bottom button. unbind() clears them and may run only once.
 */
public class WDTiCaiActivity_ViewBinding implements Unbinder {
    private WDTiCaiActivity target;

    @UiThread
    public WDTiCaiActivity_ViewBinding(WDTiCaiActivity wDTiCaiActivity, View view) {
        this.target = wDTiCaiActivity;
        // Each lookup throws with the quoted description if the id is missing or of another type.
        wDTiCaiActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
        wDTiCaiActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        wDTiCaiActivity.bottomBtn = Utils.findRequiredViewAsType(view, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WDTiCaiActivity wDTiCaiActivity = this.target;
        // A second unbind() call fails here.
        if (wDTiCaiActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wDTiCaiActivity.rvList = null;
        wDTiCaiActivity.toolbar = null;
        wDTiCaiActivity.bottomBtn = null;
    }
}
