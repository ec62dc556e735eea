/*
 * Wraps the push SDK's CloudPushService so the app can bind a user account to this device for
 * pushes and remove that binding. The service is fetched from PushServiceFactory once, on the
 * first getInstance call, and kept in a static field. Binding and unbinding both do nothing if the
 * factory returned null. Both outcomes go to one shared callback that only logs.
 */
package com.melretia.artsigntk.utils;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 阿里云推送功能,用于绑定与解绑核心类
 *
 */
public class PushBinder
{

    private static PushBinder instance;
    private static CloudPushService cloudPushService;

    private PushBinder()
    {
    }

    public static PushBinder getInstance()
    {
        if (instance == null)
        {
            instance = new PushBinder();
            cloudPushService = PushServiceFactory.getCloudPushService();
        }
        return instance;
    }


    /**
     * The SDK reports the outcome through bindCallback, and this method returns nothing about it.
     */
    public void bindAccount(String userId)
    {
        if (cloudPushService != null)
        {
            cloudPushService.bindAccount(userId, bindCallback);
        }
    }

    /**
     * Does nothing when the factory gave no service, as binding does. Reuses bindCallback, so
     * success and failure log the same texts as binding does.
     */
    public void unbindAccount()
    {
        if (cloudPushService != null)
        {
            cloudPushService.unbindAccount(bindCallback);
        }
    }

    /**
     * 推送绑定、解绑的回调类
     */
    private CommonCallback bindCallback = new CommonCallback()
    {
        @Override
        public void onSuccess(String response)
        {
            Log.e("tag", "绑定或解绑成功");
        }

        @Override
        public void onFailed(String errorCode, String errorMessage)
        {
            Log.e("tag", "绑定或解绑失败");
        }
    };
}
