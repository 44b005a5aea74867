package app.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

/**
 * Closeable that records the current thread in the reference returned by
 * SerialTaskQueue.errorRefOf. The constructor throws IllegalStateException if that reference
 * already holds a thread. close() clears the reference and then schedules the queue's next task.
 * Use it in try-with-resources so the release always happens.
 */
public final class ThreadGuard implements Closeable {
    public final SerialTaskQueue owner;

    public ThreadGuard(SerialTaskQueue serialTaskQueue, EmptyMarkerB guardMarker) {
        this.owner = serialTaskQueue;
        Preconditions.checkState(((Thread) SerialTaskQueue.errorRefOf(serialTaskQueue).getAndSet(Thread.currentThread())) == null);
    }

    @Override
    public final void close() {
        try {
            SerialTaskQueue.errorRefOf(this.owner).set(null);
            SerialTaskQueue.scheduleNext(this.owner);
        } catch (ClosedResourceException e) {
        }
    }
}
