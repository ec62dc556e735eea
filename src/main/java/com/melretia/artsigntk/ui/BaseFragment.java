/*
 * Base fragment that delegates loading dialogs, toasts, popups and animated navigation to its host
 * BaseActivity. The host reference is captured in onAttach and cleared in onDetach. The fragment
 * also offers a lazily created empty-state view and builds shared-element transition options for
 * an image.
 */
package com.melretia.artsigntk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.presenter.BaseView;
import com.melretia.artsigntk.ui.view.BottomDialog;
import com.melretia.artsigntk.ui.view.TransitionHelper;
import com.melretia.artsigntk.ui.view.bottomBar.EmptyView;

public class BaseFragment extends Fragment implements BaseView {
    /**
     * Set in onAttach and null after onDetach; showLoading and hideLoading check for null, but
     * showToast, showPopup and startActivityWithAnim use it directly and so need an attached
     * fragment.
     */
    public BaseActivity activity;
    /**
     * Same values as the BaseActivity codes, so they can be passed to its animation methods.
     */
    protected int animalRight=1;//右入右出
    protected int animalBottom=2;//底部升起，顶部消失的效果
    protected int animalAlpha=3;//淡入淡出

    protected EmptyView emptyView;
    /**
     * One EmptyView is created on first use and reused, and only its state changes between calls.
     */
    protected EmptyView showEmptyView(int res){
        if(emptyView==null){
            emptyView=new EmptyView(activity);
        }
        emptyView.setState(res);
        return emptyView;
    }

    @Override
    public void showLoading() {
        if(activity!=null){
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(activity!=null){
            activity.hideLoading();
        }
    }
    protected void startActivityWithAnim(Intent intent,int animal){
        activity.startActivityWithAnim(intent,animal);
    }
    public void startActivityForResultWithAnim(Intent intent,int requestCode,int animal){
        // getContext is null once detached, in which case nothing is launched.
        BaseActivity   activity=(BaseActivity) getContext();
        if (activity==null){
            return;
        }
        // Launched from the fragment so the result is delivered to this fragment, while the
        // animation must be set on the host activity.
        startActivityForResult(intent, requestCode);
        activity.setStartActivityEnterAnimal(animal);
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg);
    }


    public BottomDialog showPopup(String msg) {
        return activity.showPopupWindow(msg);

    }

    protected void showErrorPopup(String err) {
        BottomDialog bottomDialog = showPopup( err);
        // showPopupWindow has already shown the dialog; the chain recolors it for errors and shows
        // it again.
        bottomDialog.setBgColor(R.color.color_activity_error)
                .setTitleColor(R.color.white)
                .setContentColor(R.color.white)
                .setImgRes(R.drawable.close_white)
                .show();
    }


    // 在Fragment与宿主Activity建立关系的时候，绑定宿主activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }
    // 在Fragment与宿主Activity取消关系的时候,将宿主activity引用置空
    @Override
    public void onDetach() {
        super.onDetach();
        activity=null;
    }


    /**
     *
     * @param sharedIv 共享元素的图片
     * @return 转场动画
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected ActivityOptionsCompat makeSceneTransitionOptions(ImageView sharedIv) {

        //支持5.0共享元素动画的写法
        Pair<View, String>[] pairs = TransitionHelper.createSafeTransitionParticipants((Activity) getContext(), false, new Pair<>(sharedIv, sharedIv.getTransitionName()));
        // TransitionHelper builds the participant pairs around the shared image and its transition
        // name, and the resulting options animate the next activity from that image.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs);

    }
}
