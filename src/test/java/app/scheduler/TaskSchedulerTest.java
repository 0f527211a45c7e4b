/*
 * Checks TaskScheduler's threads from outside. Worker tasks run in submission order on the thread
 * named "TaskScheduler worker", and network tasks run on their own thread. Once shutdown is set,
 * an idle worker ends and clears its slot, and a task that throws leaves the worker usable. Each
 * test ends by calling shutdown, so any remaining threads end when their queues drain.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    private final TaskScheduler scheduler = new TaskScheduler();

    @After
    public void shutdown() {
        scheduler.shutdown();
    }

    @Test
    public void workerTasksRunInOrderAndNetworkTasksOnTheirOwnThread() throws Exception {
        List<String> order = Collections.synchronizedList(new ArrayList<String>());
        // execute returns nothing to wait on, so the test waits on the second task. With a single
        // worker thread, the first task has run by then.
        scheduler.execute(() -> order.add("first"));
        Future<String> second = scheduler.submit(() -> {
            order.add("second");
            return Thread.currentThread().getName();
        });
        // The five-second limit makes a stuck thread fail the test instead of hanging it.
        assertEquals("TaskScheduler worker", second.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("first", "second"), order);

        LinkedBlockingQueue<String> network = new LinkedBlockingQueue<>();
        // The queue carries the thread name back, since executeOnNetwork returns no Future.
        scheduler.executeOnNetwork(() -> network.add(Thread.currentThread().getName()));
        assertEquals("TaskScheduler network", network.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void idleThreadEndsAndClearsItsSlotThenALaterTaskStartsANewOne() throws Exception {
        // Calling shutdown first makes the worker end as soon as its queue is empty, instead of
        // after the idle wait.
        scheduler.shutdown();
        Thread first = scheduler.submit(Thread::currentThread).get(5, TimeUnit.SECONDS);
        // join waits for the thread to finish, for at most 5000 ms.
        first.join(5000);
        assertFalse(first.isAlive());
        // The slot is read under the same monitor that schedule writes it under.
        synchronized (scheduler.monitor) {
            assertNull(scheduler.workerThread);
        }
        // With the slot cleared, schedule starts a new thread, even though shutdown is still set.
        Thread next = scheduler.submit(Thread::currentThread).get(5, TimeUnit.SECONDS);
        assertNotSame(first, next);
    }

    @Test
    public void throwingTaskLeavesTheSchedulerUsable() throws Exception {
        Future<Object> failing = scheduler.submit(() -> {
            throw new IllegalStateException("boom");
        });
        try {
            failing.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
        assertEquals("ok", scheduler.submit(() -> "ok").get(5, TimeUnit.SECONDS));
    }
}
