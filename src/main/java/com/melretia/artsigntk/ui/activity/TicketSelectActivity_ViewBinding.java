/*
 * Looks up the four views that TicketSelectActivity binds with @BindView and assigns them to its
 * fields, failing if any id is missing or has the wrong type. unbind nulls those fields again and
 * throws if called twice. No click handlers are set here.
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
import com.melretia.artsigntk.ui.view.MySwipeRefreshView;

public class TicketSelectActivity_ViewBinding implements Unbinder {
    private TicketSelectActivity target;

    @UiThread
    public TicketSelectActivity_ViewBinding(TicketSelectActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketSelectActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped first, then each bound field is cleared.
        this.target = null;
        target.toolbar = null;
        target.rvList = null;
        target.swipe = null;
        target.btnNext = null;
    }
}
