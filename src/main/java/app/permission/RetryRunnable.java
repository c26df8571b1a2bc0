/*
 * Runs a Function0 on the calling thread up to retries times. It stops at the first attempt that
 * returns normally and sleeps two seconds after each attempt that throws an Exception.
 */
package app.permission;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class RetryRunnable implements Runnable {
    public final int retries;
    public final Function0 action;

    @Override
    public final void run() {
        Function0 action = this.action;
        // A null action leaves runnable null, so the loop is skipped and nothing runs.
        Runnable runnable = action != null ? new InvokeRunnable(action) : null;
        int count = retries;
        if (runnable != null) {
            // Run until one attempt succeeds or the retries are used up, waiting after each failure
            for (int index = 1; count > 0; --count) {
                try {
                    Log.d(PermissionLog.TAG, "Attempt " + index);
                    runnable.run();
                    // Zeroing count ends the loop after a success; with retries 3, a failure then
                    // a success runs attempts 1 and 2 and exits without a third.
                    count = 0;
                } catch (Exception e) {
                    Log.w(PermissionLog.TAG, "Attempt " + index + " fail!");
                    ++index;

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException interruptedException) {
                        // An interrupt during the wait is only printed, and the next attempt still
                        // runs.
                        interruptedException.printStackTrace();
                    }
                }
            }
        }
    }

    public RetryRunnable(Function0 action, int count) {
        this.action = action;
        this.retries = count;
    }
}
