/*
 * Sends multipart form POST requests through OkGo and forwards the results to the app's callback
 * interfaces. Each public method builds the same request: a token header from AppPrefs, the
 * caller's parameters copied one by one, and an extra sign parameter that SignUtils computes from
 * the caller's map, or from an empty map when none is given. The methods differ only in where the
 * URL base and the token come from, and in whether the body is decoded as text or as a Bitmap.
 * Every request is tagged with the passed context, and the OkGo onSuccess and onError overrides
 * pass its result to the caller's callback.
 */
package com.melretia.artsigntk.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.melretia.artsigntk.ui.listener.ImageCallback;
import com.melretia.artsigntk.ui.listener.StringPairCallback;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil
{
    private static HttpUtil instance;

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one. The class holds no other state, so the instance
     * only serves as a common access point.
     */
    public static HttpUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (HttpUtil.class)
            {
                if (instance == null)
                {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Posts to BaseUrl + api using the cached token from AppPrefs.getCacheToken(). The body goes
     * to onSuccess on success, and the error message goes to onFailure on failure.
     */
    public void postStringWithCacheToken(final Context context, final String api, final Map<String, String> params, final StringPairCallback callback)
    {
        // The URL is built by plain concatenation, so the stored BaseUrl and the api path must
        // join correctly, for example a base ending in a slash and an api without a leading one.
        final String baseUrl = AppPrefs.getString("BaseUrl");
        final String url = baseUrl + api;
        HttpHeaders headers = new HttpHeaders();
        // This method sends the cached token, while the other methods send AppPrefs.getToken().
        headers.put("token", AppPrefs.getCacheToken());
        HttpParams httpParams = new HttpParams();
        if (params != null)
        {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet())
            {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                httpParams.put(key, value);
            }
            // The sign is computed from the caller's map alone, so it covers the business fields
            // but not the sign entry itself.
            httpParams.put("sign", SignUtils.signParams(params));
        }
        else
        {
            httpParams.put("sign", SignUtils.signParams(new HashMap<>()));
        }
        // Tagging with the context lets pending requests be cancelled per context through OkGo's
        // tag cancellation. isMultipart sends the fields as multipart form data even though none
        // of them is a file.
        OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        // Only the body reaches the caller; the status code and headers are not
                        // passed on.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        // super.onError runs the library's default error handling first, and then
                        // the caller receives only the response's message text.
                        callback.onFailure(response.message());
                    }
                });
    }public void postStringWithToken(final Context context, final String api, final Map<String, String> params, final StringPairCallback callback)
    {
        // Identical to postStringWithCacheToken, except that the header carries
        // AppPrefs.getToken().
        final String baseUrl = AppPrefs.getString("BaseUrl");
        final String url = baseUrl + api;
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppPrefs.getToken());
        HttpParams httpParams = new HttpParams();
        if (params != null)
        {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet())
            {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                httpParams.put(key, value);
            }
            httpParams.put("sign", SignUtils.signParams(params));
        }
        else
        {
            httpParams.put("sign", SignUtils.signParams(new HashMap<>()));
        }
        OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        callback.onFailure(response.message());
                    }
                });
    }

    /**
     * Ignores BaseUrl and always posts to the config host (system property artsigntk.configUrl,
     * by default the fixed one). The token and sign are built the
     * same way as in postStringWithToken.
     */
    public void postStringToCfgServer(final Context context, final String api, final Map<String, String> params, final StringPairCallback callback)
    {

        // The config host is looked up on every call, so a change to the system property takes
        // effect with the next request.
        final String url = System.getProperty("artsigntk.configUrl", "https://config-server.example/") + api;
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppPrefs.getToken());
        HttpParams httpParams = new HttpParams();
        if (params != null)
        {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet())
            {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                httpParams.put(key, value);
            }
            httpParams.put("sign", SignUtils.signParams(params));
        }
        else
        {
            httpParams.put("sign", SignUtils.signParams(new HashMap<>()));
        }
        OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        callback.onFailure(response.message());
                    }
                });
    }

    /**
     * Same request shape as postStringWithToken, but the body is decoded as a Bitmap. Failures go
     * to callback.onFailure with the error message.
     */
    public void postBitmap(final Context context, final String api, final Map<String, String> params, final ImageCallback callback)
    {
        final String baseUrl = AppPrefs.getString("BaseUrl");
        final String url = baseUrl + api;
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppPrefs.getToken());
        HttpParams httpParams = new HttpParams();
        if (params != null)
        {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet())
            {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                httpParams.put(key, value);
            }
            httpParams.put("sign", SignUtils.signParams(params));
        }
        else
        {
            httpParams.put("sign", SignUtils.signParams(new HashMap<>()));
        }
        OkGo.<Bitmap>post(url)// 请求方式和请求url
                .tag(context)// 请求的 tag, 主要用于取消对应的请求
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new BitmapCallback()
                {
                    @Override
                    public void onSuccess(Response<Bitmap> response)
                    {
                        // onBitmap receives whatever BitmapCallback decoded from the response
                        // body.
                        callback.onBitmap(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response)
                    {
                        super.onError(response);
                        // Failures take the same onFailure message path as the string requests.
                        callback.onFailure(response.message());
                    }
                });
    }
}
