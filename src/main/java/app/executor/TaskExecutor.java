/*
 * A lazily created singleton around a one-thread pool whose waiting tasks sit in a
 * PriorityBlockingQueue.
 */
package app.executor;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One worker thread; queued tasks run in their Comparable priority order.
 */
public final class TaskExecutor {
    private static TaskExecutor instance;
    /**
     * Queued tasks must be Comparable, because the priority queue orders them naturally. A task
     * handed straight to a newly started worker skips the queue.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
