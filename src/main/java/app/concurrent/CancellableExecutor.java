/*
 * Adapts an executor so that a task whose dispatch fails is still completed. ManagedTask.submit
 * builds one per task, pairing the caller's token with the source that cancels the returned task
 * and the completion source that can fail it. The delegate receives each runnable unchanged. When
 * it throws, execute settles the task and rethrows, so SerialTaskQueue.dispatch still sees a
 * RejectedExecutionException and moves on to the next queued task.
 */
package app.concurrent;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {

    public final Executor delegate;
    public final CancellationToken cancellationToken;
    public final CancellationTokenSource cancellationTokenSource;
    public final TaskCompletionSource taskCompletionSource;

    public CancellableExecutor(Executor delegate, CancellationToken cancellationToken,
        CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.delegate = delegate;
        this.cancellationToken = cancellationToken;
        this.cancellationTokenSource = cancellationTokenSource;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        // If the delegate fails to take the runnable, the task is cancelled when cancellation was
        // requested and failed otherwise; the exception is rethrown either way.
        try {
            delegate.execute(runnable);
        } catch (RuntimeException exception) {
            if (cancellationToken.isCancellationRequested()) {
                cancellationTokenSource.cancel();
            } else {
                taskCompletionSource.setException(exception);
            }
            throw exception;
        }
    }
}
