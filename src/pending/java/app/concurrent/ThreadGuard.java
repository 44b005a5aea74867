package app.concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

public final class ThreadGuard implements Closeable {
    public final SerialTaskQueue owner;

    public ThreadGuard(SerialTaskQueue serialTaskQueue, GuardMarker guardMarker) {
        this.owner = serialTaskQueue;
        Preconditions.checkState(((Thread) SerialTaskQueue.getErrorRef(serialTaskQueue).getAndSet(Thread.currentThread())) == null);
    }

    @Override
    public final void close() {
        try {
            SerialTaskQueue.getErrorRef(this.owner).set(null);
            SerialTaskQueue.runNextFrom(this.owner);
        } catch (ClosedResourceException e) {
        }
    }
}
