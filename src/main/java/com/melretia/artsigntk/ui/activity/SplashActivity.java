package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.entry.SplashEntry;
import com.melretia.artsigntk.presenter.api.SplashAdPresenter;
import com.melretia.artsigntk.presenter.view.SplashView;
import com.melretia.artsigntk.ui.BaseActivity;
import com.melretia.artsigntk.utils.AppPrefs;

import java.util.List;

/**
 * The launcher. After the storage and location prompt it goes to the login screen on a first
 * launch or without a token; a logged-in user gets the splash ad (AdActivity) when the server
 * has one, else the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {
    private static final String FIRST_LAUNCH_KEY = "isFirstLaunch";
    private final Handler handler = new Handler();
    private SplashAdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SplashAdPresenter();
        presenter.attachView(this);
        SplashPermissions.requestLocationAndStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handleSplashPermissionResult(this, requestCode, grantResults);
    }

    void routeDelayed() {
        handler.postDelayed(this::route, 1000);
    }

    private void route() {
        // The server's address is known only after the login screen's config request, so a first
        // launch always starts there.
        if (AppPrefs.getSplashFlag(FIRST_LAUNCH_KEY)) {
            AppPrefs.setSplashFlag(FIRST_LAUNCH_KEY, false);
            goTo(new Intent(this, LoginActivity.class));
        } else if (!AppPrefs.hasToken()) {
            goTo(new Intent(this, LoginActivity.class));
        } else {
            presenter.loadSplashAd();
        }
    }

    @Override
    public void showSplash(SplashEntry splashEntry) {
        List<SplashEntry.AdTypeBean> ads = splashEntry.getAdType();
        if (splashEntry.getCode() == 1 && ads != null && ads.size() > 0 && ads.get(0).getImageUrl() != null) {
            Intent intent = new Intent(this, AdActivity.class);
            intent.putExtra("imgUrl", ads.get(0).getImageUrl());
            intent.putExtra("linkUrl", ads.get(0).getAdLink());
            goTo(intent);
        } else {
            goTo(new Intent(this, MainActivity.class));
        }
    }

    /**
     * The session expired: the presenter opens the login screen itself.
     */
    @Override
    public void hideSplash() {
        finish();
    }

    @Override
    public void showSplashFailure(boolean isNetOk, boolean isServerErr, String errMsg) {
        // No ad is no reason to stop a logged-in user.
        goTo(new Intent(this, MainActivity.class));
    }

    private void goTo(Intent intent) {
        startActivityWithAnim(intent, Animal_alpha);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        presenter.detachView();
    }
}
