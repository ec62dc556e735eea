/*
 * Base for detail screens that share a header image with the previous screen through a
 * shared-element transition. On API 23 and above, onCreate postpones the enter transition, and
 * loadImage resumes it once the header image loads or fails, so the animation starts with the
 * image in place. setupEnterTransition then either reports the content as ready at once or waits
 * for the shared-element transition to end before calling onContentReady. setupToolbar matches the
 * toolbar height to a custom toolbar view, wires its back and customer-service buttons, and
 * switches toolbar appearance and status-bar icons as the app bar collapses.
 */
package com.melretia.artsigntk.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsigntk.ui.activity.KeFuActivity;
import com.melretia.artsigntk.ui.listener.TransitionEndListener;
import com.melretia.artsigntk.ui.view.CommonToolbarView;
import com.melretia.artsigntk.utils.glide.ImageLoader;

public abstract class BaseExamDetailActivity extends BaseStatusActivity{

    //转场动画监听
    private TransitionEndListener transitionListener;
    /**
     * Subclass hook called once content may be shown: immediately, or when the shared-element
     * enter transition ends.
     */
    protected abstract void onContentReady();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Postponed here and resumed only by loadImage's callbacks, so a subclass using the
        // postponed path should call loadImage.
        if(isSDKInt23()){
            //推迟进入转场动画
            postponeEnterTransition();
        }
    }

    protected void setupEnterTransition(boolean hasSharedTransition) {
        // Below the version, or without a shared element transition, content counts as ready at
        // once.
        if(!isSDKInt23()||!hasSharedTransition){
            onContentReady();
            return;
        }
        if(isSDKInt23()){
            transitionListener=new TransitionEndListener(){
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onTransitionEnd(Transition transition) {
                    onContentReady();
                    // Removing itself makes onContentReady fire only for the first completed
                    // shared-element enter transition.
                    getWindow().getSharedElementEnterTransition().removeListener(this);
                }
            };
            // One Fade serves as both enter and exit transition, and excluding the system bar
            // backgrounds keeps them from fading with the content.
            Transition transition=new Fade();
            transition.excludeTarget(android.R.id.statusBarBackground, true);//忽略状态栏
            transition.excludeTarget(android.R.id.navigationBarBackground,true);//忽略导航栏
            getWindow().setExitTransition(transition);
            getWindow().setEnterTransition(transition);
            getWindow().getSharedElementEnterTransition().addListener(transitionListener);
        }
    }


    protected void setupToolbar(AppBarLayout appBarLayout, Toolbar toolbar, final CommonToolbarView commonToolbarView) {
        ViewGroup.LayoutParams layoutParams=toolbar.getLayoutParams();
        layoutParams.height=commonToolbarView.getMyHeight();//高度与自定义标题栏一致
        toolbar.setLayoutParams(layoutParams);


        commonToolbarView.setOnItemClickListener(new CommonToolbarView.ClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
                //返回上一级
            }

            @Override
            public void rightClick() {
                //右侧按钮
                Intent intent=new Intent(BaseExamDetailActivity.this, KeFuActivity.class);
                // KeFuActivity receives "school" under the "flag" extra and opens with the
                // bottom-rise animation.
                intent.putExtra("flag","school");
                startActivityWithAnim(intent,Animal_bottom);
            }
        });



        // Reports every offset change so the toolbar view can track expanded, middle and collapsed
        // states.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            onAppBarOffsetChanged(commonToolbarView,layout,verticalOffset);
        });
    }

    /**
     * Offset is 0 when fully expanded and negative while collapsing; with a total scroll range of
     * 300, an offset of -300 means fully collapsed and switches to dark icons, while -150 only
     * sets the middle state and leaves the status bar unchanged.
     */
    private void onAppBarOffsetChanged(CommonToolbarView commonToolbarView, AppBarLayout appBarLayout, int verticalOffset) {
        if(verticalOffset == 0){
            commonToolbarView.setAppbarExpand();
            applyStatusBarMode(false);
        }else if(Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()){
            commonToolbarView.setAppbarClose();
            applyStatusBarMode(true);
        }else {
            commonToolbarView.setAppbarMiddle();
        }
    }

    /**
     * Both success and failure resume the postponed transition, so a failed image load still lets
     * the screen animate in.
     */
    protected void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().loadImage(this, url, imageView, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Object resource) {//加载图片成功
                if (isSDKInt23()) {
                    supportStartPostponedEnterTransition();
                }
            }

            @Override
            public void onLoadFailed() {//加载失败
                if (isSDKInt23()) {
                    supportStartPostponedEnterTransition();
                }
            }
        });
    }
}
