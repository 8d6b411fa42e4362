package com.alipay.apmobilesecuritysdk.g;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Serial task queue drained by TaskDrainer: submitted tasks run one at a time, in order, on the
 * executor. Not the original SDK class.
 */
public final class SerialTaskQueue {

    final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<Runnable>();
    private final Executor executor;
    /** A TaskDrainer is handed to the executor and has not ended yet. */
    private boolean draining;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    /** Queues the task and starts a drainer when none is active. */
    public void submit(Runnable task) {
        tasks.addLast(task);
        synchronized (this) {
            if (draining) {
                return;
            }
            draining = true;
        }
        executor.execute(new TaskDrainer(this));
    }

    /** Called by TaskDrainer when its drain ends: the next submission starts a new one. */
    static void drainEnded(SerialTaskQueue owner) {
        synchronized (owner) {
            owner.draining = false;
        }
    }
}
