// Stand-in for the MNUpdateAPK update library (com.maning.updatelibrary) in this project, written
// from the app's calls: downloads the APK with OkHttp to a file in the app's cache, reports start,
// progress, completion or failure on the main thread, then hands the file to the system installer
// (ACTION_VIEW with the APK's file Uri and the package-archive type).
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InstallUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context;
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Starts the download in the background; the callbacks come on the main thread. */
    public void startDownload() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(new File(dir, "update"), "update.apk");
        deliver(() -> callBack.onStart());
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            deliver(() -> callBack.onFail(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callBack.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + apkUrl);
                    }
                    save(body, apk);
                    deliver(() -> callBack.onComplete(apk.getPath()));
                } catch (IOException e) {
                    deliver(() -> callBack.onFail(e));
                }
            }
        });
    }

    /** Writes the body to the file, reporting the progress whenever the whole percent changes. */
    private void save(ResponseBody body, File apk) throws IOException {
        File dir = apk.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        final long total = body.contentLength();
        long current = 0;
        long lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // Without a known length there is no percent to report.
                if (total > 0 && current * 100 / total != lastPercent) {
                    lastPercent = current * 100 / total;
                    final long done = current;
                    deliver(() -> callBack.onLoading(total, done));
                }
            }
        }
    }

    private void deliver(Runnable action) {
        if (callBack != null) {
            mainHandler.post(action);
        }
    }

    /** Opens the system installer on the APK; a failure to start it goes to onFail. */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
            return;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        /** The library's spelling. Nothing here cancels a download, so it is never called. */
        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
