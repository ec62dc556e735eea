/*
 * Binds KeFuActivity's toolbar and RecyclerView for ButterKnife. Row clicks are wired by the
 * activity through its adapter, so no listeners are set here. Both lookups throw if the id is
 * missing or the view has another type, and unbind nulls the two fields and fails if called again.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;

public class KeFuActivity_ViewBinding implements Unbinder {
    private KeFuActivity target;

    @UiThread
    public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeFuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvList = null;
    }
}
