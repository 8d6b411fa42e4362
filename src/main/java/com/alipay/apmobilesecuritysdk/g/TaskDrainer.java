package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

/**
 * Runs on whatever thread executes it and drains owner's queue c from the front.
 */
final class TaskDrainer implements Runnable {
    final b owner;
    TaskDrainer(b owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            // run queued tasks until the owner's queue is empty
            while(!owner.c.isEmpty()) {
            Runnable runnable = (Runnable)owner.c.pollFirst();
            if(runnable != null)
            runnable.run();
        }
        } catch(Exception exception) { ;
        } finally {
            // Runs whether the queue emptied or a task threw. A throwing task ends the loop, and
            // later tasks stay queued.
            b.access$8100(owner);
        }
    }
}
