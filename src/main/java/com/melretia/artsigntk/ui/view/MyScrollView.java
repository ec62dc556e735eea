package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that the pay screens scroll to the end once a pay method is chosen, so the button
 * under the choices comes into view.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Posted, so it runs after any layout pass that the click has started.
     */
    public void scrollBottom() {
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
