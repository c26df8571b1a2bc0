package app.permission;

import p.r.c.h_2;

/**
 * Runs the action once; any exception from invoke() reaches the caller, which RetryRunnable counts
 * as a failed attempt.
 */
public final class InvokeRunnable implements Runnable {
    public final p.r.b.a action;

    public InvokeRunnable(p.r.b.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        h_2.b(this.action.invoke(), "invoke(...)");
    }
}
