/*
 * Runs the splash screen's network and update work: it fetches the home ad, checks the version,
 * downloads and installs an update APK, and makes dialogs full screen. The ad request reads and
 * writes the static AppPrefs.groupAdId, so each successful load passes the returned ad id into the
 * next request. The network calls and the download set hideLoadingOnFinish to false before they
 * start. downloadUpdate needs an Activity context to open settings on Android 8 and later and a
 * MainActivity context to install, and it reports progress through the AppUpdateDialog it is
 * given.
 */
package com.melretia.artsigntk.presenter.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.maning.updatelibrary.InstallUtils;
import com.melretia.artsigntk.MainActivity;
import com.melretia.artsigntk.entry.CheckVersionEntry;
import com.melretia.artsigntk.entry.SplashEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.CheckVersionView;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.ui.view.AppUpdateDialog;
import com.melretia.artsigntk.utils.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页Presenter
 * 封装闪屏页相关的网络请求逻辑
 */
public class SplashPresenter extends BasePresenter<CheckVersionView> {

    /**
     * Requests ad type 2. groupAdId is sent only when a value has already been stored.
     */
    public void loadHomeAd() {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "2");
        if (AppPrefs.groupAdId != null)
            params.put("groupAdId", AppPrefs.groupAdId); // 广告ID
        hideLoadingOnFinish = false;
        final String url = "ad/getAdvertisement";
        requestPost(url, params, SplashEntry.class, new ResultCallback<SplashEntry>() {
            @Override
            public void onSuccess(SplashEntry splashEntry) {
                if (splashEntry.getCode() == 1) {
                    // Code 1 alone is not enough: the first ad must exist and have an id,
                    // otherwise the ad error is shown with the server-side code.
                    if (splashEntry.getAdType() == null || splashEntry.getAdType().size() <= 0 || splashEntry.getAdType().get(0).getAdId() == null) {
                        getView().showAdError(getErrorCode(true, true));
                        return;
                    }
                    // The id is stored as text, then the first ad's image and link go to the view;
                    // any other ads in the list are ignored.
                    AppPrefs.groupAdId = splashEntry.getAdType().get(0).getAdId() + "";
                    getView().showAd(splashEntry.getAdType().get(0).getImageUrl(), splashEntry.getAdType().get(0).getAdLink());
                } else {
                    getView().showAdError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showAdError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        hideLoadingOnFinish = false;
        Map<String, String> params = new HashMap<>();
        // Sends a fixed device type and a fixed version string, so every install reports the same
        // version to the server.
        params.put("dtype", "1");
        params.put("version", "1.0.1");
        final String url = "version/checkVersion";
        requestPost(url, params, CheckVersionEntry.class, new ResultCallback<CheckVersionEntry>() {
            @Override
            public void onSuccess(CheckVersionEntry checkVersionEntry) {

                // The reply goes to showVersion without any check, so the view decides whether an
                // update exists.
                getView().showVersion(checkVersionEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showVersionError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

    /**
     * 下载更新
     *
     * @param dialog 当前对话框
     * @param url    下载地址
     */
    public void downloadUpdate(final AppUpdateDialog dialog, final String url) {
        hideLoadingOnFinish = false;
        // The context comes from the view. It must be an Activity to open the settings page and a
        // MainActivity for installation.
        final Context context = getView().getContext();
        if (!isViewAttached()) return;
        // On Android 8 and later, installing needs the unknown-sources permission. Without it, the
        // settings page for this package opens with request code 1000 and the method returns
        // without downloading, so the download starts only on a later call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//API level 26 (android8) 起需要未知来源安装权限
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有未知来源权限去申请
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity) context).startActivityForResult(intent, 1000);
                return;
            }
        }
        InstallUtils.with(context)
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void cancle() {
                    }


                    @Override
                    public void onComplete(String apkTempPath) {
                        // Once the file is on disk, the dialog button is enabled again and
                        // relabelled, then the temp path is handed to the installer.
                        if (dialog != null) {
                            dialog.setBtnEnable(true);
                            dialog.setBtnText("立即更新");
                        }
                        InstallUtils.installAPK((MainActivity) context, apkTempPath, new InstallUtils.InstallCallBack() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Install and download failures show a toast only while a view is
                                // still attached.
                                if (isViewAttached()) {
                                    getView().showToast("应用安装失败,请前往应用宝下载安装");
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (isViewAttached()) getView().showToast("下载失败");
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        if (dialog != null) {
                            // The percentage is computed in long arithmetic before the int cast,
                            // and total must be above zero. For example, current 3000000 of total
                            // 12000000 gives 300000000 / 12000000 = 25.
                            int percent = (int) (current * 100L / total);
                            dialog.setBtnText("正在下载：" + percent + "%");
                        }
                    }

                    @Override
                    public void onStart() {
                        // The button stays disabled from the start of the download until
                        // onComplete, so it cannot start a second download meanwhile.
                        if (dialog != null) dialog.setBtnEnable(false);
                    }
                }).startDownload();
    }

    /**
     * 把弹窗统一大小为全屏
     */
    public void setupFullScreenDialog(Dialog dialog) {
        // Blocks dismissal by outside taps and by the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window attributes are read, changed and written back, so the dialog fills the screen
        // in both directions, and the background behind it is dimmed.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
