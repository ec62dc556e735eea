/*
 * A toolbar with a back button, a title and an optional bottom line, set up from XML attributes
 * and changeable at runtime. The attribute constructor reads the close icon (default
 * exam_back_black), the title and the showLine flag. It then inflates view_custom_toolbar into
 * itself, applies those values and makes the title bold. The public setters act on the child views
 * that this constructor looked up. setBottomLineAnimalStart turns the line into a 3 dp bar whose
 * width grows by animation, and setCloseListener sends taps on the close area to the activity's
 * back handling.
 */
package com.melretia.artsigntk.ui.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

public class CustomToolBarView extends RelativeLayout {
    private LinearLayout close;
    private TextView tvTitle;
    private View viewBottom;
    private ImageView imgClose;

    public CustomToolBarView(Context context) {
        super(context);
    }


    /**
     * Attribute values are copied out before recycle, because a TypedArray must not be read after
     * it is returned. Child views are looked up only after inflating with attachToRoot true has
     * made them children of this layout.
     */
    public CustomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取在xml文件中设置属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBarView);
        int imgCloseSrc = typedArray.getResourceId(R.styleable.CustomToolBarView_ctb_closeIcon, R.drawable.exam_back_black);
        String toolbarTitle = typedArray.getString(R.styleable.CustomToolBarView_ctb_title);
        boolean showLine = typedArray.getBoolean(R.styleable.CustomToolBarView_ctb_showLine, false);
        typedArray.recycle();
        //加载布局文件
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true);
        close = findViewById(R.id.close);
        tvTitle = findViewById(R.id.tv_toolbar_title);
        viewBottom = findViewById(R.id.line);
        imgClose = findViewById(R.id.img_close);
        if (showLine) {
            viewBottom.setVisibility(VISIBLE);
        } else {
            viewBottom.setVisibility(GONE);
        }
        //动态设置左上角退出按钮图标
        imgClose.setImageResource(imgCloseSrc);
        //动态传递Title的值
        if (toolbarTitle == null) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(toolbarTitle);
        }
        //设置Title的样式 true为加粗
        setTitleStyle(true);
    }


    public CustomToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleText(String title) {
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    public void setLineVisible(boolean visible) {
        if (visible) {
            viewBottom.setVisibility(VISIBLE);
        } else {
            viewBottom.setVisibility(GONE);
        }
    }

    /**
     * Swaps the line's background to shape_line, forces it visible and sets its height to 3 dp. It
     * then animates the width from 0 to targetWidth over 500 ms. With targetWidth 300, the default
     * accelerate-decelerate timing gives 150 px at the midpoint.
     */
    public void setBottomLineAnimalStart(int targetWidth) {
        viewBottom.setBackgroundResource(R.drawable.shape_line);
        viewBottom.setVisibility(VISIBLE);
        //获得当前布局参数
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewBottom.getLayoutParams();
        layoutParams.height = AppUtil.dpToPx(getContext(), 3.0F);

        viewBottom.setLayoutParams(layoutParams);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        // The same LayoutParams object is changed on every frame and passed back to
        // setLayoutParams, so the view is laid out again with the new width.
        animator.addUpdateListener(animation -> {
            int curValue = (Integer) animation.getAnimatedValue();
            //动态改变布局的宽
            layoutParams.width = curValue;
            //重新布局
            viewBottom.setLayoutParams(layoutParams);
        });
        animator.setDuration(500);
        animator.start();
    }

    public void setTitleStyle(boolean isBold) {
        tvTitle.setTypeface(isBold ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * The click only calls activity.onBackPressed, so what closing does is up to that activity.
     */
    public void setCloseListener(Activity activity) {
        close.setOnClickListener(view -> activity.onBackPressed());
    }
}
