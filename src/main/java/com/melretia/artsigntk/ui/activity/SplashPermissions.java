package com.melretia.artsigntk.ui.activity;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.melretia.artsigntk.ui.service.LocationService;

import permissions.dispatcher.PermissionUtils;

/**
 * 启动页请求位置与存储权限, 无论是否授权都继续启动流程。
 */
final class SplashPermissions {
    private static final String[] locationAndStoragePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * With all four permissions already held, the prompt is skipped, the location upload starts and
     * startup continues at once.
     */
    static void requestLocationAndStoragePermission(@NonNull SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, locationAndStoragePermissions)) {
            activity.startService(new Intent(activity, LocationService.class));
            activity.routeDelayed();
            return;
        }

        // Request code 1 must match the case in handleSplashPermissionResult.
        ActivityCompat.requestPermissions(activity, locationAndStoragePermissions, 1);
    }

    static void handleSplashPermissionResult(@NonNull SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A grant also starts the location upload; both outcomes continue the same way, so a
                // denial never blocks startup.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startService(new Intent(activity, LocationService.class));
                    activity.routeDelayed();
                } else {
                    activity.routeDelayed();
                }
                break;
            default:
                break;
        }
    }
}
