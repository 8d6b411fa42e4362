package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

/**
 * Runs on whatever thread executes it and drains the owner's tasks from the front.
 */
final class TaskDrainer implements Runnable {
    final SerialTaskQueue owner;
    TaskDrainer(SerialTaskQueue owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            // run queued tasks until the owner's queue is empty
            while(!owner.tasks.isEmpty()) {
            Runnable runnable = owner.tasks.pollFirst();
            if(runnable != null)
            runnable.run();
        }
        } catch(Exception exception) { ;
        } finally {
            // Runs whether the queue emptied or a task threw. A throwing task ends the loop, and
            // later tasks stay queued.
            SerialTaskQueue.drainEnded(owner);
        }
    }
}
