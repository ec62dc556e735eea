/*
 * Draws a fixed-width ring: a full grey track and, over it, a green round-capped arc that starts
 * at twelve o'clock and sweeps progress's share of max. Both setters only store the value and
 * request a redraw.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

/**
 * Ring that shows progress out of max as an arc clockwise from the top, over a grey track.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints get one stroke width, so the arc lies exactly on the track.
        int stroke = AppUtil.dpToPx(context, 6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.line));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.Green));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest circle that fits, centred, inside the stroke.
        float radius = Math.min(getWidth(), getHeight()) / 2f - trackPaint.getStrokeWidth() / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // With max at 0 or below only the track is drawn, which also avoids dividing by zero.
        if (max > 0) {
            // -90 starts at the top, and float math keeps fractions: progress 25 of max 100 sweeps
            // 90 degrees, to three o'clock.
            canvas.drawArc(oval, -90, 360f * progress / max, false, arcPaint);
        }
    }
}
