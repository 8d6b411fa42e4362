/*
 * Checks SerialTaskQueue, which hands one drainer to its executor for a burst of submissions and
 * runs queued tasks in submit order. The executor here only collects drainers, so each test
 * decides when they run. A task that throws ends its drainer, and the next submit hands on a new
 * drainer that resumes with the tasks left.
 */
package com.alipay.apmobilesecuritysdk.g;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDrainerTest {

    /** Holds handed-on drainers until run() is called, so the test sees the queue as it was. */
    private final List<Runnable> handedOn = new ArrayList<>();
    /**
     * Deferring executor: execute only appends the drainer to handedOn.
     */
    private final Executor later = handedOn::add;

    private void runHandedOn() {
        while (!handedOn.isEmpty()) {
            handedOn.remove(0).run();
        }
    }

    @Test
    public void aDrainerRunsTheQueuedTasksInOrder() {
        List<Integer> ran = new ArrayList<>();
        SerialTaskQueue queue = new SerialTaskQueue(later);
        for (int i = 1; i <= 3; i++) {
            int n = i;
            queue.submit(() -> ran.add(n));
        }
        // Three submits hand on a single drainer, because the later two find one already pending.
        assertEquals(1, handedOn.size());
        runHandedOn();
        assertEquals("[1, 2, 3]", ran.toString());
        assertEquals(0, queue.tasks.size());
    }

    @Test
    public void aThrowingTaskEndsTheDrainAndLeavesLaterTasksQueued() {
        List<String> ran = new ArrayList<>();
        SerialTaskQueue queue = new SerialTaskQueue(later);
        queue.submit(() -> ran.add("first"));
        queue.submit(() -> {
            throw new IllegalStateException("fails");
        });
        queue.submit(() -> ran.add("third"));
        runHandedOn();
        assertEquals("[first]", ran.toString());
        // The task after the throwing one is still queued, untouched.
        assertEquals(1, queue.tasks.size());
        queue.submit(() -> ran.add("fourth"));
        runHandedOn();
        assertEquals("[first, third, fourth]", ran.toString());
    }
}
