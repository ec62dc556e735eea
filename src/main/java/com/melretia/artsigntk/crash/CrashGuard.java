/*
 * Routes every uncaught throwable to one CrashCallback: onException runs first, then onBlackScreen
 * if the dying thread is the main Looper's thread, otherwise onUncaughtException.
 */
package com.melretia.artsigntk.crash;

import android.os.Looper;

/**
 * Installs the default uncaught-exception handler that hands each failure to a CrashCallback.
 */
public final class CrashGuard {

    private CrashGuard() {
    }

    public static void install(final CrashCallback callback) {
        // Replaces whatever default handler was set before without keeping it, so a later install
        // call wins.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                callback.onException(throwable);
                if (thread == Looper.getMainLooper().getThread()) {
                    callback.onBlackScreen(throwable);
                } else {
                    callback.onUncaughtException(thread, throwable);
                }
            }
        });
    }
}
