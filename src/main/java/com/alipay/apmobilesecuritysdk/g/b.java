package com.alipay.apmobilesecuritysdk.g;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Serial task queue drained by TaskDrainer: submitted tasks run one at a time, in order, on the
 * executor (a single-thread one fits). Small replacement written for TaskDrainer from its calls;
 * not the original SDK class.
 */
public final class b {

    final LinkedBlockingDeque<Runnable> c = new LinkedBlockingDeque<Runnable>();
    private final Executor executor;
    /** A TaskDrainer is handed to the executor and has not ended yet. */
    private boolean draining;
    /** A task of the current drain ran / threw. */
    private boolean ran, failed;

    public b(Executor executor) {
        this.executor = executor;
    }

    /**
     * Queues the task and starts a drainer when none is active. After a task threw, the tasks
     * behind it wait for the next submission.
     */
    public void submit(final Runnable task) {
        c.addLast(new Runnable() {
            @Override
            public void run() {
                synchronized (b.this) {
                    ran = true;
                }
                try {
                    task.run();
                } catch (Throwable t) {
                    synchronized (b.this) {
                        failed = true;
                    }
                    throw t;
                }
            }
        });
        startIfIdle();
    }

    private void startIfIdle() {
        synchronized (this) {
            if (draining) {
                return;
            }
            draining = true;
            ran = false;
            failed = false;
        }
        executor.execute(new TaskDrainer(this));
    }

    /** Called by TaskDrainer when its drain ends. */
    static void access$8100(b owner) {
        boolean restart;
        synchronized (owner) {
            owner.draining = false;
            // A task queued after the drainer last found c empty would otherwise wait for the
            // next submission. A drain that ended on a throwing task, or before running any
            // task, is not restarted.
            restart = owner.ran && !owner.failed && !owner.c.isEmpty();
        }
        if (restart) {
            owner.startIfIdle();
        }
    }
}
