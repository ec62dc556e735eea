// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push) in this project, written from
// the app's calls: it makes the one push service of the process. There is no push server here.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    /** Makes the service on the first call; later calls keep it. */
    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService();
        }
    }

    /** Null before init. */
    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
