/*
 * Full-screen notice shown while service is stopped: it loads a status image from the server and
 * lets the user ask again whether access is back. Each tap goes to UserInfoPresenter.loadUserInfo,
 * which reports back through showUserInfoStatus. That result either moves on to MainActivity,
 * offers a dialog to log out or keep waiting, or logs out with the server message. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.presenter.api.UserInfoPresenter;
import com.melretia.artsigntk.presenter.view.UserInfoStatusView;
import com.melretia.artsigntk.ui.BaseActivity;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.MineDataManager;
import com.melretia.artsigntk.utils.PushBinder;
import com.melretia.artsigntk.utils.SignUtils;

public class VindicateActivity extends BaseActivity implements UserInfoStatusView {
    @BindView(R.id.btnNotify)
    Button btnNotify;

    @BindView(R.id.img_bg)
    ImageView imgBg;
    private UserInfoPresenter presenter;
    /**
     * The image address is built once, when the activity object is created, from
     * SignUtils.getHtmlUrl.
     */
    private String serviceStatusUrl = SignUtils.getHtmlUrl() + "/service_status/service_stop.jpg?t=1234";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and here both the no-title feature
        // and the fullscreen flag are applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_vindicate);
        ButterKnife.bind(this);
        // Disk and memory caching are both turned off, so each visit fetches the image again; the
        // gray color shows until it arrives.
        Glide.with(this).load(this.serviceStatusUrl).placeholder(R.color.txt_gray).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imgBg);
        this.presenter = new UserInfoPresenter();
        this.presenter.attachView(this);
        // Each tap shows loading and asks the presenter again. The result arrives through showUserInfoStatus.
        this.btnNotify.setOnClickListener(view -> onNotifyClicked(view));
    }

    private void onNotifyClicked(View view) {
        showLoading();
        this.presenter.loadUserInfo();
    }

    @Override
    public void showUserInfoStatus(int code, String msg) {
        // 200 opens the main screen, 505 offers logout or waiting, and 901/902 log out
        // with msg. Any other code does nothing.
        if (code != 200) {
            if (code != 505) {
                switch (code) {
                    case 901:
                    case 902:
                        this.presenter.logoutWithMessage(msg);
                        return;
                    default:
                        return;
                }
            }
            showUpgradeDialog();
            return;
        }
        goToMain();
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and removes this
        // screen and everything below it from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnim(intent, Animal_alpha);
    }

    private void showUpgradeDialog() {
        EnrollDialog enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("提示", "服务器正在升级,请等待...", "退出登录", "继续等待");
        // logout acts only when the callback's flag is true; a false value does nothing here.
        enrollDialog.setDialogClickCallback(leftTapped -> logout(leftTapped));
        enrollDialog.show();
    }

    private void logout(boolean leftTapped) {
        // Local sign-out unbinds the push account, clears local data, both ad ids and the prefs,
        // then opens login as a fresh task.
        if (leftTapped) {
            PushBinder.getInstance().unbindAccount();
            MineDataManager.getInstance().clearAllLocalData();
            AppPrefs.groupAdId = null;
            AppPrefs.provinceAdId = null;
            AppPrefs.clearPrefs();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityWithAnim(intent, Animal_alpha);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        this.presenter.detachView();
    }
}
