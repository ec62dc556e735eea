package com.melretia.artsigntk.ui.view.bottomBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

/**
 * One tab of the bottom bar: its label (android:text) in the selected or normal colour, and a red
 * dot in the top right corner while it has news.
 */
public class BottomBarItem extends AppCompatTextView {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotRadius;
    private boolean notify;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = AppUtil.dpToPx(context, 14);
        setPadding(0, padding, 0, padding);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.Green), getResources().getColor(R.color.content_color)}));
        dotRadius = AppUtil.dpToPx(context, 4);
        dotPaint.setColor(getResources().getColor(R.color.color_activity_error));
    }

    public void setBottomTxt(String text) {
        setText(text);
    }

    void setNotify(boolean notify) {
        this.notify = notify;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (notify) {
            // Just past the label's right end, at the height of its top.
            float x = (getWidth() + getLayout().getLineWidth(0)) / 2f + dotRadius;
            canvas.drawCircle(Math.min(x, getWidth() - dotRadius), getPaddingTop(), dotRadius, dotPaint);
        }
    }
}
