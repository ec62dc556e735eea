/*
 * Extends the base user-info binding with the close layout: the super constructor binds the
 * inherited views first, then btnClose is looked up. unbind clears btnClose and then lets the base
 * class release its own bindings.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseUserInfoActivity_ViewBinding;

public class MineInfoActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {
    private MineInfoActivity target;

    @UiThread
    public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.btnClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'btnClose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before super.unbind runs, so a second call throws here.
        this.target = null;

        target.btnClose = null;

        super.unbind();
    }
}
