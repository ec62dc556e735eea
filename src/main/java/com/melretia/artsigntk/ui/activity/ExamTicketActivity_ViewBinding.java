/*
 * Links the toolbar and tab strip fields of ExamTicketActivity to views found by id, and unbind
 * clears both again.
 */
package com.melretia.artsigntk.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.ui.view.TabStripView;

public class ExamTicketActivity_ViewBinding implements Unbinder {
    private ExamTicketActivity target;

    @UiThread
    public ExamTicketActivity_ViewBinding(ExamTicketActivity target, View source) {
        this.target = target;

        // Fails at once if the id is missing or the view is not the expected type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamTicketActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabStrip = null;
    }
}
