/*
 * Extends the app bar's scrolling behavior so that a fling can be stopped early. The context
 * constructor creates an OverScroller and writes it by reflection into the mScroller field two
 * superclasses up. When that write succeeds, this class and the parent behavior drive the same
 * scroller. onNestedPreScroll can then abort a running fling and stop the non-touch nested scroll
 * before handing the pre-scroll to the parent.
 */
package com.melretia.artsigntk.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    public AppBarLayoutBehavior() {

    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, final int[] consumed, int type) {
        // Only fling-driven (non-touch) scrolls are intercepted; touch drags go straight to the
        // parent.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
            // A top offset of 0 means the bar is fully expanded, so the fling is ended at the
            // target view as well.
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    // Replaces the parent behavior's private scroller so its fling can be stopped here
    private void initScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // getClass() is the runtime class, so the two hops count from whatever class was
            // instantiated; any failure is caught and the parent keeps its own scroller.
            Field scrollerField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, scroller);
        } catch (Exception ignored) {
        }

    }
}
