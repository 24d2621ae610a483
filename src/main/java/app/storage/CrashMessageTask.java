/*
 * Runnable that CrashHandler posts to the main looper; it shows a toast with the Throwable's
 * message, using the handler's context.
 */
package app.storage;

import common.util.ToastUtils;

public final class CrashMessageTask implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showToast(crashHandler.context, error.getMessage());
    }

    public CrashMessageTask(CrashHandler crashHandler, Throwable th) {
        this.crashHandler = crashHandler;
        this.error = th;
    }

    public final CrashHandler crashHandler;
    public final Throwable error;
}
