/*
 * SmartRefreshLayout header that plays a frame animation in an image view. The animation starts
 * when the pull-down begins and stops when the refresh finishes; the other header callbacks do
 * nothing.
 */
package com.melretia.artsigntk.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.melretia.artsigntk.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Set only once a pull-down starts, so it is null before the first pull.
     */
    private AnimationDrawable refreshingAnim;
    private ImageView mImage;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // View.inflate with this as root adds the layout as a child of this header.
        View view = View.inflate(context, R.layout.view_swipe_loading, this);
        mImage = view.findViewById(R.id.img_progress);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * 状态改变时会回到此方法
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only PullDownToRefresh is handled; other states leave the animation as it is.
        switch (newState) {

            // 准备开始下拉
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.swipe_list);
                // The cast needs swipe_list to be an animation-list drawable; each pull sets the
                // resource again and restarts the animation.
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
        }
    }

    // 结束时回到此方法
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        // The null check covers a finish that comes before any pull has started the animation.
        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        // Returning 0 asks the layout for no extra delay before it closes the header.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {


    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * 是否支持水平滚动
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal dragging is declined.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
