// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the base of the String and Bitmap callbacks. OkGo decodes the answer off the main thread
// with convertResponse and calls onSuccess or onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Decodes a 2xx answer; a throw makes the call fail with the exception's message. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
