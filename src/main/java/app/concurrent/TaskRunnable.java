package app.concurrent;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** A task that ManagedTask queued: runs the callable through the task's runTask (load first, unless cancelled). */
public final class TaskRunnable implements Runnable {

    public final ManagedTask managedTask;
    public final CancellationToken cancellationToken;
    public final CancellationTokenSource cancellationTokenSource;
    public final Callable callable;
    public final TaskCompletionSource taskCompletionSource;

    public TaskRunnable(ManagedTask managedTask, CancellationToken cancellationToken,
            CancellationTokenSource cancellationTokenSource, Callable callable,
            TaskCompletionSource taskCompletionSource) {
        this.managedTask = managedTask;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.callable = callable;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void run() {
        managedTask.runTask(cancellationToken, cancellationTokenSource, callable, taskCompletionSource);
    }
}
