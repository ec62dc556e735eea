/*
 * A popup window that shows money detail entries in an EnrollDetailScrollView found inside the
 * supplied content view. The constructor makes it focusable and touchable from outside, and
 * applies the enroll_popup animation and a translucent white background. setData hands the list
 * straight to the scroll view.
 */
package com.melretia.artsigntk.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.MoneyDetailEntry;

import java.util.List;

public class EnrollDetailPopupWindow extends PopupWindow {

    private EnrollDetailScrollView scrollView;

    public EnrollDetailPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        initView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(contentView);
        setAnimationStyle(R.style.enroll_popup);
        initView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66ffffff")));
    }

    /**
     * contentView must contain a view with id scrollView, or setData has nothing to pass the list
     * to.
     */
    private void initView(View contentView) {
        scrollView = contentView.findViewById(R.id.scrollView);
    }

    public void setData(List<MoneyDetailEntry> moneyDetailEntry) {
        scrollView.setData(moneyDetailEntry);
    }


}
