/*
 * Saves the QR image for WxQRActivity only when both storage permissions are held, and otherwise
 * asks for them with request code 2. The activity passes its result to handleWxQRPermissionResult,
 * which saves on a full grant and calls onStoragePermissionDenied otherwise. Nothing is parked
 * between the two calls; saveQrImage takes no argument and works from the activity itself.
 */
package com.melretia.artsigntk.ui.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 二维码页请求存储权限。
 */
final class WxQRPermissions {
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static void requestStoragePermission(@NonNull WxQRActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.saveQrImage();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 2);
        }
    }

    static void handleWxQRPermissionResult(@NonNull WxQRActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.saveQrImage();
                } else {
                    activity.onStoragePermissionDenied();
                }
                break;
            // Other request codes fall through untouched, so this helper can be handed every
            // result the activity receives.
            default:
                break;
        }
    }
}
