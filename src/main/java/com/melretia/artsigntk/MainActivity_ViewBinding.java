/*
 * Fills MainActivity's three bound view fields from a root view and clears them again on unbind.
 */
package com.melretia.artsigntk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsigntk.ui.view.MyNoViewPager;
import com.melretia.artsigntk.ui.view.bottomBar.BottomBarItem;
import com.melretia.artsigntk.ui.view.bottomBar.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the field.
        target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bottomBarLayout'", BottomBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyNoViewPager.class);
        target.mBottomFirstBar = Utils.findRequiredViewAsType(source, R.id.mBottomFirstBar, "field 'mBottomFirstBar'", BottomBarItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBarLayout = null;
        target.mViewPager = null;
        target.mBottomFirstBar = null;
    }
}
