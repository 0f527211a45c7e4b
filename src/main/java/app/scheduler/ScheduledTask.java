package app.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task queued on a {@link TaskThread}; one that does not keep priority runs at background
 * priority.
 */
final class ScheduledTask<V> extends FutureTask<V> {

    /**
     * Fixed at construction: submit passes true, and execute and executeOnNetwork pass false.
     */
    final boolean keepsPriority;

    ScheduledTask(Callable<V> callable, boolean keepsPriority) {
        super(callable);
        this.keepsPriority = keepsPriority;
    }
}
