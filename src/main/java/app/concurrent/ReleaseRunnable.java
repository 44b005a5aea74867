/*
 * Runnable that ManagedTask.releaseAsync queues on its SerialTaskQueue. run calls release, which
 * decrements the reference count, unloads at zero and completes cancelTask.
 */
package app.concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReleaseRunnable implements Runnable {

    public final ManagedTask managedTask;
    public final TaskCompletionSource<Void> cancelTask;

    public ReleaseRunnable(ManagedTask managedTask, TaskCompletionSource<Void> cancelTask) {
        this.managedTask = managedTask;
        this.cancelTask = cancelTask;
    }

    @Override
    public final void run() {
        try {
            managedTask.release(cancelTask);
        } catch (ReleaseGuardError ignored) {}
    }
}
