/*
 * Linear layout manager that slows vertical scrolling by passing the parent only a fraction of
 * each scroll distance.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearManager extends LinearLayoutManager {

    private double speedRatio = 0.82;

    public CustomLinearManager(Context context) {
        super(context);
    }

    public CustomLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With ratio 0.82 and dy 100, 82 px are scrolled. If all 82 are consumed, 100 is reported
        // as consumed; if an edge stops the scroll at 30, 30 is reported, so a short return still
        // signals the end of the list.
        int scrollY = super.scrollVerticallyBy((int) (speedRatio*dy), recycler, state);
        if (scrollY == (int)(speedRatio*dy)) {
            return dy;
        }
        return scrollY;
    }

    public void setSpeedRatio(double ratio) {
        speedRatio = ratio;
    }

}
