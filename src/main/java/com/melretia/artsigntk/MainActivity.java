/*
 * Main screen: a bottom bar over a pager of tab fragments, with a startup sequence driven by a
 * presenter. onCreate builds the tabs, shows an uncancellable loading dialog and starts a version
 * check. showVersion then opens an update dialog or asks for the home ad, and the ad callbacks
 * refresh the first tab and may show a full-screen ad dialog. Event-bus messages only record a
 * pending tab in doWhat, which onResume applies once and then clears. The first tab and the status
 * bar colours depend on the user type read from SignUtils.
 */
package com.melretia.artsigntk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melretia.artsigntk.entry.CheckVersionEntry;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.presenter.api.SplashPresenter;
import com.melretia.artsigntk.presenter.view.CheckVersionView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.activity.OtherWebView;
import com.melretia.artsigntk.ui.adapter.ExamPageAdapter;
import com.melretia.artsigntk.ui.fragment.ExamFragment;
import com.melretia.artsigntk.ui.fragment.MineFragment;
import com.melretia.artsigntk.ui.fragment.MsgFragment;
import com.melretia.artsigntk.ui.fragment.SportMainFragment;
import com.melretia.artsigntk.ui.view.AppUpdateDialog;
import com.melretia.artsigntk.ui.view.MyDialog;
import com.melretia.artsigntk.ui.view.MyNoViewPager;
import com.melretia.artsigntk.ui.view.bottomBar.BottomBarItem;
import com.melretia.artsigntk.ui.view.bottomBar.BottomBarLayout;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseStatusActivity implements CheckVersionView {
    /**
     * Package-private rather than private because the binding class assigns these three view
     * fields directly.
     */
    @BindView(R.id.bbl)
    BottomBarLayout bottomBarLayout;
    @BindView(R.id.mBottomFirstBar)
    BottomBarItem mBottomFirstBar;
    @BindView(R.id.viewpager)
    MyNoViewPager mViewPager;

    private AppUpdateDialog updateDialog;
    /**
     * Read again on each onResume. Only 3 and 4 get a first tab and a status bar colour; any other
     * value gets neither.
     */
    private int userType;// 3 艺术, 4 体育
    /**
     * Pending tab switch. Only onMessageEvent sets it and onResume reads and clears it. Null means
     * nothing is pending.
     */
    private String doWhat;
    private SplashPresenter presenter;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long lastBackPressTime = 0L;

    private Dialog adDialog;


    /**
     * Static handle to the running activity, set in onCreate and set back to null in onDestroy.
     */
    public static MainActivity activityInstance = null;

    /**
     * Built once per activity. For types 3 and 4, index 0 holds SportMainFragment or ExamFragment,
     * then MsgFragment at 1 and MineFragment at 2.
     */
    private List<Fragment> fragments;

    private ExamPageAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activityInstance = MainActivity.this;
        // Binding must come after setContentView because it looks the views up in the window
        // content; until then the three view fields are null.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onMessageEvent can arrive at any point
        // in between, including while paused, and it therefore only records doWhat.
        EventBus.getDefault()
                .register(this);
        this.presenter = new SplashPresenter();
        this.presenter.attachView(this);

        // Runs after binding because it uses the bound bar, first bar item and pager.
        initViews();

        // The loading dialog cannot be cancelled and stays up through the version check.
        // dismissLoadDialog is what dismisses it.
        mLoadDialog = new MyDialog(this);
        mLoadDialog.setCancelableState(false);
        mLoadDialog.show();
        // The result comes back through showVersion or showVersionError.
        this.presenter.checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read so that applyStatusBarColor below uses a user type changed elsewhere; the
        // fragments themselves are not rebuilt.
        this.userType = SignUtils.getSportType();
        if (this.doWhat == null)
            return;
        else
            //点击了进入指定个页面如:考试
            if (this.doWhat.equals("考试")) {
                // Example: the event "考试" leaves doWhat as "考试", so the bar and pager both move to
                // position 2 and the status bar gets style true with colour -1.
                this.bottomBarLayout.setCurrentItem(2);
                this.mViewPager.setCurrentItem(2);
                setStatusBarStyle(true, -1);
            } else if (this.doWhat.equals("解锁支付")) {
                this.bottomBarLayout.setCurrentItem(0);
                this.mViewPager.setCurrentItem(0);
                applyStatusBarColor();
            }


        // Cleared so that the tab switch happens once per event rather than on every resume.
        this.doWhat = null;
    }

    private void initViews() {
        this.userType = SignUtils.getSportType();
        applyStatusBarColor();
        //底部三大页面
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
            // There is no default branch, so only types 4 and 3 add a first-tab fragment and
            // rename the first bar item.
            switch (this.userType) {
                case 4:
                    this.mBottomFirstBar.setBottomTxt("体育约考");
                    this.fragments.add(new SportMainFragment());
                    break;
                case 3:
                    this.mBottomFirstBar.setBottomTxt("艺术约考");
                    this.fragments.add(new ExamFragment());
                    break;
            }
            this.fragments.add(new MsgFragment());
            this.fragments.add(new MineFragment());
        }

        pagerAdapter = new ExamPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps up to two pages on each side alive, so with three pages every page
        // stays created whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);

        setupBottomBarListener();
    }

    /**
     * Refreshes the page at index 0, not the page being shown. The cast is chosen by a fresh
     * SignUtils read rather than the userType field: type 4 expects SportMainFragment there, and
     * any other type expects ExamFragment.
     */
    private void refreshCurrentFragment() {
        if (SignUtils.getSportType() == 4) {
            SportMainFragment fragment = (SportMainFragment) this.fragments.get(0);
            if (fragment != null) fragment.refreshList();
        } else {
            ExamFragment fragment = (ExamFragment) this.fragments.get(0);
            if (fragment != null) fragment.refreshFirstFragment();
        }

    }

    /**
     * Type 3 gets a green bar with style false and type 4 a white bar with style true; other types
     * leave the bar unchanged.
     */
    private void applyStatusBarColor() {
        switch (this.userType) {
            case 3:
                setStatusBarStyle(false,//默认状态
                        this.getResources().getColor(R.color.Green));
                break;
            case 4:
                setStatusBarStyle(true,//状态栏字颜色为黑
                        this.getResources().getColor(R.color.white));
                break;
        }
    }

    private void setupBottomBarListener() {
        bottomBarLayout.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            MainActivity.this.onTabSelected(bottomBarItem, previousPosition,
                    currentPosition);
        });
    }

    /**
     * Reselecting the same tab returns early, so neither the window nor the pager is touched.
     */
    private void onTabSelected(BottomBarItem bottomBarItem,
                               int previousPosition, int currentPosition) {
        if (previousPosition == currentPosition) {
            return;
        }
        // Window background and status bar are only touched on API 23 and up. Below that only the
        // page changes.
        if (isSDKInt23()) {
            if (currentPosition == 0) {//第一个
                getWindow().setBackgroundDrawableResource(R.color.Green);
                applyStatusBarColor();
            } else {
                getWindow().setBackgroundDrawableResource(R.color.white);
                setStatusBarStyle(true,//状态栏字颜色为黑
                        -1);
            }
        }
        bottomBarLayout.setCurrentItem(currentPosition);
        // The shared flag is true only while position 1 is selected; choosing position 0 or 2 sets
        // it to false.
        AppPrefs.msgTabSelected = currentPosition == 1;
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Nothing is written to outState here; the only work is hiding the loading indicator.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        hideLoading();
    }

    /**
     * Index 1 is the messages tab in the fragment order built by initViews.
     */
    public void setMessageNotify(boolean isNotify) {
        if (isNotify) {
            bottomBarLayout.showNotify(1);
        } else {
            bottomBarLayout.hideNotify(1);
        }
    }

    /**
     * The first tab is refreshed even when no ad URL comes back. Glide calls onResourceReady on
     * the main thread, so the dialog is built there; a failed load never calls it, and no dialog
     * appears.
     */
    @Override
    public void showAd(String adUrl, String adLink) {
        refreshCurrentFragment();
        if (adUrl == null) return;
        //拿到图片
        Glide.with(this)
                .asBitmap()
                .load(adUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        showAdBitmap(resource, adLink);
                    }
                });

    }

    /**
     * Each call creates a new dialog and replaces adDialog, so closeAdDialog dismisses the latest
     * one.
     */
    private void showAdBitmap(Bitmap adBitmap, String url) {
        adDialog = new Dialog(this, R.style.anim_dialog);
        adDialog.setContentView(R.layout.view_ad_dialog);

        presenter.setupFullScreenDialog(adDialog);
        RelativeLayout close;
        ImageView img_ad;

        close = adDialog.findViewById(R.id.close);
        img_ad = adDialog.findViewById(R.id.img_ad);

        img_ad.setImageBitmap(adBitmap);
        img_ad.setOnClickListener(v -> openAdLink(url, v));
        close.setOnClickListener(this::closeAdDialog);
        adDialog.show();

    }

    private void openAdLink(String url, View view) {
        // A null or empty link makes taps on the image do nothing. A real link opens the web view
        // and leaves the ad dialog showing underneath.
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(this, OtherWebView.class);
        intent.putExtra("url", url);
        this.startActivity(intent);
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_no);

    }


    private void closeAdDialog(View view) {
        adDialog.dismiss();
    }

    /**
     * An ad failure still refreshes the first tab, just as showAd does.
     */
    @Override
    public void showAdError(int error) {
        refreshCurrentFragment();
    }

    @Override
    public void showVersion(CheckVersionEntry version) {
        // The ad is requested only when no update is offered.
        if (version.getCode() == 1) {//可以升级
            CheckVersionEntry.VersionBeanBean versionBean = version.getVersionBean();

            // The update flag and description go to the dialog. Its callback captures versionBean,
            // so the download uses the URL from this response.
            int updateFlag = versionBean.getUpdateFlag();

            updateDialog = new AppUpdateDialog(MainActivity.this, updateFlag, versionBean.getUpdateDesc(),
                    () -> startUpdate(versionBean));
            updateDialog.show();

            // The first tab is refreshed here because, on this path, no ad callback follows to do
            // it.
            refreshCurrentFragment();

        } else {
            presenter.loadHomeAd();
        }
    }

    private void startUpdate(CheckVersionEntry.VersionBeanBean versionBean) {
        // The dialog is passed along with the URL, so the presenter works on the same dialog the
        // user clicked in.
        presenter.downloadUpdate(MainActivity.this.updateDialog, versionBean.getDownloadUrl());
    }

    /**
     * A failed check is handled like "no update": the home ad is requested next, and its callback
     * then refreshes the first tab.
     */
    @Override
    public void showVersionError(int error) {
        presenter.loadHomeAd();
    }

    /**
     * Delivered on the main thread, the same thread onResume runs on, so doWhat is not shared
     * across threads. Both "支付" and "继续报名" become "解锁支付". Any other text leaves an earlier pending
     * value as it was.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEntry msg) {
        if (msg == null || msg.getMsg() == null) return;
        if (msg.getMsg()
                .equals("考试"))
            this.doWhat = "考试";
        else if (msg.getMsg()
                .equals("支付") || msg.getMsg().equals("继续报名")) {
            this.doWhat = "解锁支付";
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the superclass never sees it; handleBackPress
        // decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second press leaves.
        // Presses at 10000 and 12500 ms are 2500 ms apart, so the second press only shows the
        // toast again and restarts the window.
        if (currentTime - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = currentTime;
        } else {
            onBackPressed();
        }
    }

    /**
     * The null check covers calls made before onCreate has created the dialog.
     */
    public void dismissLoadDialog() {
        if (mLoadDialog != null) mLoadDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static handle stops it from referring to a destroyed activity;
        // unregistering ends event delivery.
        MainActivity.activityInstance = null;
        if (mViewPager != null) mViewPager.removeAllViewsInLayout();
        EventBus.getDefault()
                .unregister(this);
    }
}
