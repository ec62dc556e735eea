/*
 * Saves a bitmap for ExamTicketInfoActivity once both storage permissions are held. If they are
 * missing, it first asks the system for them. saveBitmapWithPermission either saves at once or
 * parks a SaveBitmapRequest in the static pendingRequest and raises the dialog with request code
 * 0. The activity is expected to pass its permission result to handleStoragePermissionResult. On a
 * full grant that method runs the parked save; otherwise it calls onStorageDenied. Either way it
 * then clears the slot.
 */
package com.melretia.artsigntk.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 保存图片前请求存储权限。
 */
final class ExamTicketInfoPermissions {
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Holds at most one parked save between the request and its result. A second call before the
     * result replaces it, so only the latest bitmap is saved.
     */
    private static GrantableRequest pendingRequest;

    static void saveBitmapWithPermission(@NonNull ExamTicketInfoActivity activity, Bitmap bitmap) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.savePhoto(bitmap);
        } else {
            pendingRequest = new SaveBitmapRequest(activity, bitmap);
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }
    }

    static void handleStoragePermissionResult(@NonNull ExamTicketInfoActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // verifyPermissions needs every entry granted, so granting write but not read
                // still takes the denied path.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    activity.onStorageDenied();
                }
                // Cleared on both outcomes, so a later result with code 0 cannot replay an old
                // save.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class SaveBitmapRequest implements GrantableRequest {
        /**
         * Weak, so a request parked in a static field does not keep a finished activity alive. The
         * bitmap itself is held strongly until the slot is cleared.
         */
        private final WeakReference<ExamTicketInfoActivity> activityRef;
        private final Bitmap bitmap;

        private SaveBitmapRequest(@NonNull ExamTicketInfoActivity activity, Bitmap bitmap) {
            this.activityRef = new WeakReference<>(activity);
            this.bitmap = bitmap;
        }

        @Override
        public void grant() {
            ExamTicketInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.savePhoto(bitmap);
        }

        // The library's request contract: proceed asks again, cancel takes the denied path.
        @Override
        public void proceed() {
            ExamTicketInfoActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }

        @Override
        public void cancel() {
            ExamTicketInfoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onStorageDenied();
            }
        }
    }
}
