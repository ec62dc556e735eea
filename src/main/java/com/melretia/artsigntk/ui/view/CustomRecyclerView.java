/*
 * RecyclerView that damps vertical flings by a settable factor, 0.5 by default.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private double scale = 0.5;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFlingScale(double scale) {
        this.scale = scale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A vertical fling of 4000 px/s becomes 2000; the horizontal velocity is passed on
        // unchanged.
        return super.fling(velocityX, (int) (velocityY * scale));
    }


}
