/*
 * Runs a scheduler thread that drains a shared task queue and sets its OS priority for each task.
 * It first takes a permit from the scheduler's semaphore, then polls tasks until the queue stays
 * empty, idling up to 30 seconds on a private lock that wakeUp notifies. On exit it returns the
 * permit, notifies the scheduler monitor, and clears whichever scheduler thread field points to
 * it.
 */
package app.scheduler;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

final class TaskThread extends Thread {

    private final Object lock;
    private final TaskScheduler scheduler;

    private final BlockingQueue<ScheduledTask<?>> queue;

    public TaskThread(TaskScheduler scheduler, String name, BlockingQueue<ScheduledTask<?>> blockingqueue) {
        super();
        this.scheduler = scheduler;
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(blockingqueue);
        this.lock = new Object();
        this.queue = blockingqueue;
        this.setName(name);
    }

    private void logInterrupted(InterruptedException interruptedexception) {
        scheduler.getAppContext().getWarningLogger().logWithValue(
                String.valueOf(this.getName()).concat(" was interrupted"), interruptedexception);
    }

    public void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
            return;
        }
    }

    @Override
    public void run() {
        // Interrupts are logged and retried, so the loop ends only once a permit is held.
        boolean acquired = false;
        while (!acquired) {
            try {
                scheduler.semaphore.acquire();
                acquired = true;
            } catch (InterruptedException interruptedexception) {
                logInterrupted(interruptedexception);
            }
        }
        try {
            // Read once so that tasks which keep priority get the starting priority back after a
            // background-priority task lowered it.
            int startPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                ScheduledTask<?> task = queue.poll();
                if (task != null) {
                    // Tasks that do not keep the thread's priority run at background priority.
                    android.os.Process.setThreadPriority(task.keepsPriority ? startPriority : android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    task.run();
                    continue;
                }
                synchronized (lock) {
                    // Rechecking under the lock skips the wait if a task arrived or shutdown
                    // began.
                    if (queue.peek() == null && !scheduler.isShuttingDown) {
                        try {
                            lock.wait(30000L);
                        } catch (InterruptedException interruptedexception2) {
                            logInterrupted(interruptedexception2);
                        }
                    }
                }
                // The exit decision is made under the scheduler monitor, the same lock held while
                // the permit is released and the thread field is cleared.
                synchronized (scheduler.monitor) {
                    if (queue.peek() == null) {
                        break;
                    }
                }
            }
        } finally {
            // Runs even when a task throws, so the permit is returned on every exit.
            synchronized (scheduler.monitor) {
                scheduler.semaphore.release();
                scheduler.monitor.notifyAll();
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    scheduler.getAppContext().getErrorLogger().log("Current scheduler thread is neither worker nor network");
                }
            }
        }
    }
}
