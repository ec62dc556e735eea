// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the POST that OkGo.post(url) builds. execute sends it with OkHttp, off the main thread,
// and hands the result to the callback on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final String url;
    private Object tag;
    private boolean isMultipart;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();

    PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sends the params as multipart/form-data, even when there are no files. */
    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.paramsMap.putAll(params.paramsMap);
        return this;
    }

    public PostRequest<T> headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return this;
    }

    /**
     * Unlike OkGo, whose execute calls the callback's onStart before sending and onFinish after
     * the result, this stub delivers only onSuccess or onError.
     */
    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body());
            // The request's own headers replace common ones of the same name; a null value is not sent.
            Map<String, String> all = new LinkedHashMap<>(okGo.commonHeaders().headersMap);
            all.putAll(headers.headersMap);
            for (Map.Entry<String, String> header : all.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            // A malformed url or header fails the call the way a network error does.
            fail(null, callback, messageOf(e));
            return;
        }
        enqueue(okGo.client().newCall(request), okGo.retryCount(), callback);
    }

    private RequestBody body() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> param : params.paramsMap.entrySet()) {
            if (param.getValue() != null) {
                values.put(param.getKey(), param.getValue());
            }
        }
        if (isMultipart && !values.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> value : values.entrySet()) {
                multipart.addFormDataPart(value.getKey(), value.getValue());
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            form.add(value.getKey(), value.getValue());
        }
        return form.build();
    }

    private void enqueue(Call call, final int retriesLeft, final AbsCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retriesLeft > 0) {
                    enqueue(call.clone(), retriesLeft - 1, callback);
                } else {
                    fail(call, callback, messageOf(e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (response.isSuccessful()) {
                        T body = callback.convertResponse(response);
                        deliver(call, callback, true, new Response<>(body, response.message()));
                    } else {
                        String message = response.message();
                        fail(call, callback,
                                message == null || message.isEmpty() ? "HTTP " + response.code() : message);
                    }
                } catch (Exception e) {
                    fail(call, callback, messageOf(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(Call call, AbsCallback<T> callback, String error) {
        deliver(call, callback, false, new Response<T>(null, error));
    }

    /** Hands the result to onSuccess or onError on the main thread, unless the call was cancelled. */
    private void deliver(final Call call, final AbsCallback<T> callback, final boolean success,
                         final Response<T> result) {
        OkGo.getInstance().deliver(tag, new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }

    private static String messageOf(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }
}
