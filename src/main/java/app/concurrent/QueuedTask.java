/*
 * Holds the executor and runnable that SerialTaskQueue.enqueue stores while a task is running, for
 * runNext to dispatch later.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class QueuedTask {
    public final Executor executor;
    public final Runnable runnable;
    public QueuedTask(Executor delegate, Runnable runnable, EmptyMarkerA ignored) {
        this.executor = delegate;
        this.runnable = runnable;
    }
}
