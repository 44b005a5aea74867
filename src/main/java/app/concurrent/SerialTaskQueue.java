package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A helper class that serializes tasks submitted to this queue, ensuring that they are executed
 * one at a time.
 */
@KeepForSdk
public class SerialTaskQueue {
    public final Object lock = new Object();
    public final AtomicReference errorRef = new AtomicReference<>();

    public final Queue pending = new ArrayDeque<>();

    // True while a task of this queue is dispatched or running.
    public boolean running;

    public static AtomicReference errorRefOf(SerialTaskQueue queue) {
        return queue.errorRef;
    }

    public static void scheduleNext(SerialTaskQueue queue) {
        queue.runNext();
    }

    /** Enqueues a task to run within the internal serial executor. */
    @KeepForSdk
  public void enqueue(Executor executor, Runnable runnable) {
        synchronized (lock) {
            if (this.running) {
                this.pending.add(new QueuedTask(executor, runnable, null));
                return;
            }
            this.running = true;
        }
        dispatch(executor, runnable);
    }

    /**
     * Dispatches the next queued task, or marks the queue idle when none is left.
     */
    public final void runNext() {
        QueuedTask queuedTask;
        synchronized (this.lock) {
            if (this.pending.isEmpty()) {
                this.running = false;
                return;
            }
            queuedTask = (QueuedTask) this.pending.remove();
        }
        Executor executor = queuedTask.executor;
        Runnable runnable = queuedTask.runnable;

        dispatch(executor, runnable);
    }

    public final void dispatch(Executor executor, Runnable runnable) {
        SerialRunnable serialRunnable = new SerialRunnable(this, runnable);
        try {
            executor.execute(serialRunnable);
        } catch (RejectedExecutionException e) {
            runNext();
        }
    }

}
