package app.scheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Runs tasks on two threads, a worker and a network one, each started when its first task
 * arrives and ended when it has been idle for a while.
 */
public final class TaskScheduler {

    /** One permit per thread slot. */
    final Semaphore semaphore = new Semaphore(2);
    /**
     * Guards both thread fields and every thread start. The shutdown flag is volatile, so it can
     * also be read without holding this monitor.
     */
    final Object monitor = new Object();
    TaskThread workerThread;
    TaskThread networkThread;
    volatile boolean isShuttingDown;

    /**
     * One FIFO queue per thread, so tasks on one queue run in the order they were added.
     */
    private final BlockingQueue<ScheduledTask<?>> workerQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<ScheduledTask<?>> networkQueue = new LinkedBlockingQueue<>();
    private final AppContext appContext = new AppContext();

    AppContext getAppContext() {
        return appContext;
    }

    /** Runs the callable on the worker thread at the caller's priority. */
    public <V> Future<V> submit(Callable<V> callable) {
        // Only submit keeps the caller's priority.
        ScheduledTask<V> task = new ScheduledTask<>(callable, true);
        schedule(task, false);
        return task;
    }

    /** Runs the runnable on the worker thread at background priority. */
    public void execute(Runnable runnable) {
        schedule(new ScheduledTask<>(Executors.callable(runnable), false), false);
    }

    /** Runs the runnable on the network thread at background priority. */
    public void executeOnNetwork(Runnable runnable) {
        schedule(new ScheduledTask<>(Executors.callable(runnable), false), true);
    }

    /** From now on, threads end as soon as their queue is empty. */
    public void shutdown() {
        synchronized (monitor) {
            // Set under the monitor so that a thread being started right now sees it. Waking the
            // threads lets idle ones notice the flag and end.
            isShuttingDown = true;
            if (workerThread != null) {
                workerThread.wakeUp();
            }
            if (networkThread != null) {
                networkThread.wakeUp();
            }
        }
    }

    private void schedule(ScheduledTask<?> task, boolean network) {
        BlockingQueue<ScheduledTask<?>> queue = network ? networkQueue : workerQueue;
        // Queued before the slot is checked: either the running thread is woken and finds the
        // task, or a new thread starts with it already waiting.
        queue.add(task);
        synchronized (monitor) {
            TaskThread thread = network ? networkThread : workerThread;
            // A running thread only needs waking, since it takes the task from the queue itself.
            if (thread != null) {
                thread.wakeUp();
                return;
            }
            thread = new TaskThread(this, network ? "TaskScheduler network" : "TaskScheduler worker", queue);
            if (network) {
                networkThread = thread;
            } else {
                workerThread = thread;
            }
            // Started while still holding the monitor, so a concurrent call sees the slot filled
            // and never starts a second thread for the same queue.
            thread.start();
        }
    }
}
