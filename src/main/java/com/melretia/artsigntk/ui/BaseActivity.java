/*
 * Base activity that every screen can extend to get a shared loading dialog, toasts, a bottom
 * error popup and paired enter/exit transition animations. A loading dialog is created in
 * onCreate, shown and hidden on request, and released in onDestroy together with any OkGo requests
 * tagged with this activity. Opening another screen through the *WithAnim methods plays the chosen
 * enter animation. Leaving through finishActivity or Back plays the exit animation selected
 * earlier with setAnimalType.
 */
package com.melretia.artsigntk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.presenter.BaseView;
import com.melretia.artsigntk.ui.view.BottomDialog;
import com.melretia.artsigntk.ui.view.MyDialog;
import com.melretia.artsigntk.utils.ToastUtil;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Created in onCreate and set to null in onDestroy; showLoading and hideLoading check for
     * null, so calls after destruction do nothing.
     */
    protected MyDialog mLoadDialog;
    public BottomDialog mBottomDialog;
    /**
     * Codes shared by setAnimalType and setStartActivityEnterAnimal; any other value makes both
     * animation methods play nothing.
     */
    protected static int Animal_right=1;//右入右出
    protected static int Animal_bottom=2;//底部升起，顶部消失的效果
    protected static int Animal_alpha=3;//淡入淡出
    /**
     * Starts at 0, which matches no code, so Back and finishActivity play no custom animation
     * until a subclass calls setAnimalType.
     */
    private int animalType;//退出的动画效果

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadDialog = new MyDialog(this);
    }


    protected void setAnimalType( int animalType){
        this.animalType = animalType;
    }

    protected int getAnimalType() {
        return animalType;
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated showLoading calls from stacking show requests on the
        // same dialog.
        if (null != mLoadDialog && !mLoadDialog.isShowing()){
            mLoadDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        if (null != mLoadDialog && mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Each call builds a fresh dialog and overwrites mBottomDialog, and dismissal is routed to the
     * onPopupWindowDismiss hook for subclasses to override.
     */
    public BottomDialog showPopupWindow(String msg) {
        mBottomDialog = new BottomDialog(this);
        mBottomDialog.setDismissListener(this::onPopupWindowDismiss);
        mBottomDialog.setErrorTitle(msg);
        mBottomDialog.show();
        return mBottomDialog;
    }


    public void startActivityWithAnim(Intent intent,int animalType) {
        startActivity(intent);
        // overridePendingTransition only takes effect immediately after startActivity or finish,
        // so the animation is applied right after the launch.
        setStartActivityEnterAnimal(animalType);
    }

    public void startActivityForResultWithAnim(Intent intent, int requestCode, int animalType) {
        startActivityForResult(intent, requestCode);
        setStartActivityEnterAnimal(animalType);
    }


    public boolean isSDKInt23(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    /**
     *  退出Activity退出页面的动画
     */
    protected void finishActivity(){
        // finish comes first so that the exit animation set next applies to this closing
        // transition.
        finish();
        setExitAnimal();
    }
    //关闭的下一层 消失动画
    public void setExitAnimal(){
        if(animalType==Animal_right){
            overridePendingTransition(R.anim.left_exit_in,R.anim.left_exit_out);
        }else if(animalType==Animal_alpha){
            overridePendingTransition(R.anim.anim_alpha_no,R.anim.anim_alpha_out);
        }else if(animalType==Animal_bottom){
            overridePendingTransition(R.anim.top_exit_in,R.anim.top_exit_out);
        }
    }

    // BackPressed按照exit动画触发
    @Override
    public void onBackPressed() {
        // super finishes the activity, so the exit animation is overridden right after, as in
        // finishActivity.
        super.onBackPressed();
        setExitAnimal();
    }


    /**
     * 进入新的Acitivity打开Activity的动画
     */
    public void setStartActivityEnterAnimal(int animal){
        // Example: Animal_bottom (2) slides the new screen up from the bottom using the top_enter
        // pair.
        if(animal==Animal_right){
            overridePendingTransition(R.anim.left_enter_in ,R.anim.left_enter_out);
        }else if(animal==Animal_alpha){
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_no);
        }else if(animal==Animal_bottom){
            overridePendingTransition(R.anim.top_enter_in,R.anim.top_enter_out);
        }
    }
    protected void onPopupWindowDismiss(){
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests that were tagged with this activity, so their callbacks do not
        // reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        if (null != mLoadDialog){
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }
    @Override
    public Context getContext() {
        return this;
    }
}
