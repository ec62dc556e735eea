/*
 * Toolbar view with left and right icon buttons whose taps go to a ClickListener. On Android M and
 * later it shows a spacer sized to the system status bar and counts that height in getMyHeight.
 * Three methods swap the icons and background between an expanded look, a closed look and a middle
 * look.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretia.artsigntk.R;

public class CommonToolbarView extends RelativeLayout {

    private View stateView;
    private LinearLayout btnLeft,btnRight;
    private ImageView imgLeft,imgRight;
    private ClickListener mListener;
    private RelativeLayout rlMain;

    /**
     * Total toolbar height in pixels, set once in the constructor; it stays 0 when the
     * one-argument constructor is used.
     */
    private int height;

    public interface ClickListener{
        void leftClick();
        void rightClick();
    }

    public CommonToolbarView(Context context) {
        super(context);
    }

    public CommonToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_toolbar,this,true);
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        btnLeft = findViewById(R.id.ll_imgLeft);
        btnRight = findViewById(R.id.ll_imgRight);
        stateView = findViewById(R.id.statusView);
        rlMain = findViewById(R.id.rl_main);

        //获取本来高度
        RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) btnLeft.getLayoutParams();
        // The layout's declared height in pixels; the sum below assumes a fixed size rather than a
        // match or wrap constant.
        int buttonHeight = buttonParams.height;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stateView.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stateView.getLayoutParams();
            params.height = this.getStatusBarHeight();
            stateView.setLayoutParams(params);

            // For example, a 144 px button row plus a 72 px status bar gives 216.
            height = buttonHeight + getStatusBarHeight();
        } else {
            stateView.setVisibility(GONE);
            height = buttonHeight ;
        }


        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the buttons can be tapped.
                mListener.leftClick();

            }
        });

        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.rightClick();
            }
        });

    }

    public void setStateViewColor(int color){
        // Below Lollipop the color is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            stateView.setBackgroundColor(color);
        }
    }

    public void setOnItemClickListener(ClickListener listener){
        this.mListener = listener;
    }

    public int getMyHeight() {
        return height;
    }

    public void setAppbarExpand() {
        //1.头部背景变渐变色
        //2.返回键变为白色
        //3.右侧图标变为白色
        imgLeft.setBackgroundResource(R.drawable.exam_back_white);
        rlMain.setBackgroundResource(R.drawable.shape_jianbian);
        imgRight.setBackgroundResource(R.drawable.exam_phone_white);

    }

    public void setAppbarClose() {
        imgLeft.setBackgroundResource(R.drawable.exam_back_black);
        imgRight.setBackgroundResource(R.drawable.exam_phone_black);
        rlMain.setBackgroundResource(R.color.white);
    }

    /**
     * Only the background changes; the icons keep their current look.
     */
    public void setAppbarMiddle() {
        rlMain.setBackgroundResource(R.drawable.shape_jianbian);
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is absent, which leaves the height at
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
