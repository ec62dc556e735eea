package com.melretia.artsigntk.crash;

/**
 * Hooks that CrashGuard calls for each failure it catches.
 */
public abstract class CrashCallback {

    protected abstract void onEnterSafeMode();

    /** A thread other than the main thread died. */
    protected abstract void onUncaughtException(Thread thread, Throwable throwable);

    /** Every caught failure, before the more specific hook. */
    protected abstract void onException(Throwable throwable);

    /** The main thread died, so the UI is gone and the screen stays black. */
    protected abstract void onBlackScreen(Throwable throwable);
}
