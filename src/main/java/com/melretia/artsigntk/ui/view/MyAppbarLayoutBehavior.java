/*
 * An AppBarLayout behavior whose nested scrolling can be switched off. A nested scroll starts only
 * when the standard behavior accepts it and isCanScroll is true.
 */
package com.melretia.artsigntk.ui.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppbarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Starts false by Java default, so the app bar ignores nested scrolls until
     * setAppBarCanScroll(true) is called.
     */
    public boolean isCanScroll;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int axes, int type) {
        // The flag is checked only when a nested scroll starts, so changing it does not affect a
        // scroll already under way.
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type) && isCanScroll;
    }

    public void setAppBarCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }
}
