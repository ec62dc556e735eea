/*
 * A footer whose inner view's height can be changed at runtime. Only the Context constructor
 * inflates view_footer and caches the inner view's FrameLayout params. setFooterHeight edits and
 * reapplies those cached params, so it needs an instance built with that constructor.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;

public class FooterView extends FrameLayout {

    private View footer;
    private LayoutParams lp;

    public FooterView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_footer, this, true);
        footer = findViewById(R.id.footer);
        lp = (LayoutParams) footer.getLayoutParams();
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The value is in pixels. Passing the params back through setLayoutParams makes the inner view
     * lay out again at the new height.
     */
    public void setFooterHeight(int value) {

        lp.height = value;
        footer.setLayoutParams(lp);
    }
}
