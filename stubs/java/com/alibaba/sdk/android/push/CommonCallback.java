// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push) in this project, written from
// the app's calls: the result of a push-service call. There is no push server here.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
