// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls. It hands the work on to OkHttp: the settings here apply to every request of post(url).
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private OkHttpClient okHttpClient;
    /** Only stored: no cache is kept. */
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private int retryCount;
    private Handler mainHandler;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** A call that fails with an I/O error is tried this many more times. */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** Cancels the queued and running calls of this tag; their results are not delivered. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        Dispatcher dispatcher = client().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        // Results of this tag already on their way to the main thread are dropped too.
        mainHandler().removeCallbacksAndMessages(tag);
    }

    synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    HttpHeaders commonHeaders() {
        return commonHeaders;
    }

    int retryCount() {
        return retryCount;
    }

    /** Runs the result on the main thread, under the request's tag so that cancelTag can drop it. */
    void deliver(Object tag, Runnable result) {
        mainHandler().postAtTime(result, tag, SystemClock.uptimeMillis());
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
