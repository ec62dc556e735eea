package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout. The kernel ships no header, and without one no refresh
 * starts, so every instance carries the app's own CustomRefreshHeader.
 */
public class MySwipeRefreshView extends SmartRefreshLayout {

    public MySwipeRefreshView(Context context) {
        this(context, null);
    }

    public MySwipeRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new CustomRefreshHeader(context));
    }
}
