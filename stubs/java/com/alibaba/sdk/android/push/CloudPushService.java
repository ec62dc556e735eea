// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push) in this project, written from
// the app's calls. There is no push server here: register gives this device a random id, the
// service keeps the bound account, and deliverNotificationClick plays a tap on a notification by
// starting the app's push intent service.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class CloudPushService {

    /** Made once per process. */
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    private Class<? extends AliyunMessageIntentService> intentService;
    private boolean registered;
    private String account;

    public synchronized void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        intentService = service;
    }

    /** Succeeds with the device id. */
    public synchronized void register(Context context, CommonCallback callback) {
        registered = true;
        callback.onSuccess(DEVICE_ID);
    }

    /** Succeeds with the account after register, fails before it. */
    public synchronized void bindAccount(String account, CommonCallback callback) {
        if (!registered) {
            notRegistered(callback);
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    /** Succeeds with the account that was bound (null for none) after register, fails before it. */
    public synchronized void unbindAccount(CommonCallback callback) {
        if (!registered) {
            notRegistered(callback);
            return;
        }
        String former = account;
        account = null;
        callback.onSuccess(former);
    }

    /**
     * Starts the push intent service as a tap on a notification with no action does. Returns
     * false, and starts nothing, before register or without a push intent service.
     */
    public synchronized boolean deliverNotificationClick(Context context, String title, String summary,
                                                        String extraMap) {
        if (!registered || intentService == null) {
            return false;
        }
        Intent intent = new Intent(context, intentService)
                .setAction(AliyunMessageIntentService.ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, title)
                .putExtra(AliyunMessageIntentService.EXTRA_SUMMARY, summary)
                .putExtra(AliyunMessageIntentService.EXTRA_EXTRA_MAP, extraMap);
        context.startService(intent);
        return true;
    }

    private static void notRegistered(CommonCallback callback) {
        callback.onFailed("NOT_REGISTERED", "the device is not registered with the push service");
    }
}
