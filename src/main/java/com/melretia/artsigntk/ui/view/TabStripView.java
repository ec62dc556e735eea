/*
 * Builds a row of equal-width text tabs with a line view under the selected one. setData stores
 * the labels, creates one weighted TextView per label and, once the container has been laid out,
 * places the line under the first tab; setCurrentPos does the same for a chosen index. A tab click
 * restyles the old and new tabs, notifies the TabChangeListener and moves the line, sliding it to
 * a neighbour and growing it in place for a farther tab. lastPos holds the selected index for all
 * these paths, and setData must run before setCurrentPos or a click, since styling indexes the tab
 * list it fills.
 */
package com.melretia.artsigntk.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.listener.TabChangeListener;
import com.melretia.artsigntk.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TabStripView extends LinearLayout {
    private View bottomLine;
    private LinearLayout llContainer;
    private int txtSelectColor;
    private int txtNormalColor;
    private int lineColor;
    private int lineWidth;
    private Context ctx;
    private int height;
    private int txtSelectSize;
    private int txtSize;
    private boolean isTxtBold;
    private List<TextView> txts;
    private TabChangeListener listener;
    private List<String> mData;
    /**
     * Index of the selected tab; it starts at 0 so the first tab is coloured as selected when the
     * tabs are built, and setStyle reads it to reset the previous tab.
     */
    private int lastPos =0;
    /**
     * Measured width of the tab container, read in the global layout callbacks; it stays 0 until
     * then.
     */
    private int containerWidth;
    public TabStripView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ctx = context;
        //自定义属性
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.TabStripView);
        height = getResources().getDimensionPixelOffset(R.dimen.y50);//默认50
        txtSelectColor = a.getColor(R.styleable.TabStripView_tsv_txtSelectColor, getResources().getColor(R.color.white));
        txtNormalColor = a.getColor(R.styleable.TabStripView_tsv_txtNormalColor, getResources().getColor(R.color.tab_normal));
        txtSize = a.getDimensionPixelSize(R.styleable.TabStripView_tsv_txtSize, AppUtil.dpToPx(context,15));
        //下划线
        lineColor = a.getColor(R.styleable.TabStripView_tsv_lineColor, getResources().getColor(R.color.white));
        lineWidth = a.getDimensionPixelSize(R.styleable.TabStripView_tsv_lineWidth, AppUtil.dpToPx(context,40));
        txtSelectSize = a.getDimensionPixelSize(R.styleable.TabStripView_tsv_txtSelectSize, AppUtil.dpToPx(context,15));
        isTxtBold = a.getBoolean(R.styleable.TabStripView_tsv_txtBold, false);
        a.recycle();

        LayoutInflater.from(ctx).inflate(R.layout.view_tab_strip, this, true);

        llContainer = findViewById(R.id.ll_container);
        bottomLine = findViewById(R.id.bottom_line);
        // A width of 0 is ignored by setBottomLineWidth, so this only applies the attribute or
        // 40dp default width to the line's layout params.
        setBottomLineWidth(0);
        bottomLine.setBackgroundColor(lineColor);
    }

    public void setData(List<String> data) {
        this.mData = data;
        // No tabs: nothing to style or place the line under.
        if (data == null || data.isEmpty()) return;
        // The container has no width until it is laid out, so the line is placed in a one-shot
        // global layout callback that removes itself after the first pass.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerWidth = llContainer.getWidth();
                setBottomLineLeftMargin(getLeftMarginByIndex(0));
                llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        addItems();
    }
    public void setCurrentPos(int pos) {
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerWidth = llContainer.getWidth();
                setBottomLineLeftMargin(getLeftMarginByIndex(pos));
                llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Styles at once, before lastPos changes, so setStyle can still reset the old tab; unlike
        // a click, the listener is not told.
        setStyle(pos);
        lastPos = pos;
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.listener = listener;
    }
    private void addItems() {
        if (mData != null && mData.size() > 0) {
            txts = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                TextView txt = new TextView(ctx);
                txt.setGravity(Gravity.CENTER);
                if (i == lastPos){
                    txt.setTextColor(txtSelectColor);
                }else {
                    txt.setTextColor(txtNormalColor);
                }
                // Weight 1 on every tab splits the container width evenly, which the margin
                // arithmetic in getLeftMarginByIndex relies on.
                params.weight = 1;
                txt.setText(mData.get(i));
                txt.setLayoutParams(params);
                // txtSize holds pixels, so it is converted to dp to match the DIP unit.
                txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppUtil.pxToDp(ctx,txtSize));
                if (isTxtBold){
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                txts.add(txt);
                // Copy of the loop index for the lambda, so each tab reports its own position.
                final int pos = i;
                txt.setOnClickListener(view -> setTabClick(pos));
                llContainer.addView(txt);
            }
        }
        setStyle(lastPos);
    }
    private void setTabClick(int pos) {
        if (lastPos == pos)return;
        // Neighbouring tabs get a sliding line; a jump of two or more tabs moves the line at once
        // and grows it in place.
        if (Math.abs(lastPos - pos) == 1) {
            oneByOneTranslate(pos);
        }else {
            jumpScaleTransition(pos);
        }
        // The listener gets the old index, then the new one, before lastPos is overwritten.
        if (listener != null)listener.onTabChange(lastPos,pos);
        setStyle(pos);
        lastPos = pos;
    }
    /**
     * 滑动大于1的距离 执行该方法
     **/
    private void jumpScaleTransition(int pos) {
        // The pivot sits on the left edge when moving right and on the right edge when moving
        // left, so the line grows in the direction of travel; width scales from 0 to 1 while
        // height stays.
        float pivotX=(pos>lastPos)?0:1.0f;
        setBottomLineLeftMargin(getLeftMarginByIndex(pos));
        Animation animation=new ScaleAnimation(0f,1.0f,1.0f,1.0f,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(250);
        bottomLine.setAnimation(animation);
    }

    /**
     * 滑动距离为1 执行该方法
     **/
    private void oneByOneTranslate(int pos) {
        // Animates the left margin between the two tab positions over 250 ms, reapplying the
        // layout params on each frame.
        ValueAnimator valueAnimator= ValueAnimator.ofInt(getLeftMarginByIndex(lastPos),getLeftMarginByIndex(pos));
        valueAnimator.addUpdateListener(animator -> setBottomLineLeftMargin((Integer) animator.getAnimatedValue()));
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }

    private void setStyle(int pos) {
        // The old tab goes back to 14dp in the normal colour, and the new tab becomes 15dp in the
        // selected colour.
        if (lastPos >= 0) {
            TextView lastTxt = txts.get(lastPos);
            lastTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            lastTxt.setTextColor(txtNormalColor);
        }

        if (pos >= 0) {
            TextView txt = txts.get(pos);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            txt.setTextColor(txtSelectColor);
        }
    }
    /**
     * Centres the line within a tab: per is one tab's width and left is the gap on each side.
     * Example: width 1080, 3 tabs and a 120 px line give per 360 and left 120, so index 1 gives
     * 480. While containerWidth is still 0 the result is negative, which is why callers wait for
     * layout.
     */
    private int getLeftMarginByIndex(int index) {
        long per = containerWidth / mData.size();
        long left = (per - lineWidth) / 2;
        return (int) (index * per + left);
    }
    private void setBottomLineLeftMargin(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        params.leftMargin = margin;
        bottomLine.setLayoutParams(params);
    }
    /**
     * Only a positive width replaces lineWidth; either way the current lineWidth is applied to the
     * line.
     */
    public void setBottomLineWidth(int width) {
        if (width > 0){
            lineWidth = width;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        params.width = lineWidth;
        bottomLine.setLayoutParams(params);
    }
}
