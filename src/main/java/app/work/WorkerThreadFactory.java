/*
 * Names each new thread with a fixed prefix followed by a running number.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = useWmPrefix ? "WM.task-" : "androidx.work-";
        // The counter starts at 0 and is incremented before use, so the first thread is
        // "WM.task-1" or "androidx.work-1"; the atomic increment gives each concurrent call its
        // own number.
        return new Thread(runnable, new StringBuilder(prefix).append(threadCount.incrementAndGet()).toString());
    }

    /**
     * Chooses between the "WM.task-" and "androidx.work-" prefixes for every thread this factory
     * makes.
     */
    public final boolean useWmPrefix;

    public WorkerThreadFactory(boolean useWmPrefix) {
        super();
        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

}
