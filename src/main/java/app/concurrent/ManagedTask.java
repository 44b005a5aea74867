package app.concurrent;

import app.common.ErrorCodeException;
import app.decoders.StringDecoderE;
import app.lookup.StringTableGA;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A class that holds and unloads resources when no tasks are in progress.
 */
@KeepForSdk
public abstract class ManagedTask {
  public final AtomicInteger refCount = new AtomicInteger(0);
  public final AtomicBoolean started = new AtomicBoolean(false);

  /**
   * The task queue. It runs submitted tasks and release requests one at a time.
   */
  @KeepForSdk
  public final SerialTaskQueue taskQueue = new SerialTaskQueue();

  /**
   * Schedules a task for execution on the serial backend. When the first task is submitted via this
   * method, the {@link #load()} method will be called before the function is executed.
   *
   * <p>If a subsequent call to {@link #releaseAsync(Executor)} is made, the reference count is
   * decremented. When it reaches 0, {@link #unload()} is called, and the next task submitted will
   * trigger a reload.
   *
   * @param callable the task to call.
   * @param executor the backing executor used to perform the task.
   * @param cancellationToken the cancellation token.
   * @param <T> the return type of the task.
   * @return The task to await the result
   */
  @KeepForSdk
  public <T> Task<T> submit(
          Executor executor, Callable<T> callable, CancellationToken cancellationToken) {
      try {
          Preconditions.checkState(refCount.get() > 0);
          if (cancellationToken.isCancellationRequested()) {
              return Tasks.forCanceled();
          }

          // The returned task is cancelled through this source's token.
          CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
          TaskCompletionSource<T> taskCompletionSource =
                  new TaskCompletionSource<>(cancellationTokenSource.getToken());

          // If the executor rejects the task, the task is cancelled or fails.
          Executor cancellableExecutor =
                  new CancellableExecutor(executor, cancellationToken, cancellationTokenSource, taskCompletionSource);

          taskQueue.enqueue(
                  cancellableExecutor,
                  new TaskRunnable(this, cancellationToken, cancellationTokenSource, callable, taskCompletionSource));

          return taskCompletionSource.getTask();

      } catch (CancelGuardError ignored) {}
      return null;
  }

  /**
   * Loads the resources needed before the first task runs, and again after {@link #unload()}.
   *
   * <p>An exception thrown here fails the task being run; runtime exceptions are wrapped in
   * {@link ErrorCodeException}.
   */
  @KeepForSdk
  public abstract void load();

  /**
   * Increments the reference count, which {@link #submit} and {@link #releaseAsync} require to be
   * above zero.
   */
  @KeepForSdk
  public void acquire() {
      try {
          refCount.incrementAndGet();
      } catch (CancelGuardError ignored) {}
  }

  /**
   * Releases the resources once the reference count drops to zero.
   */
  @KeepForSdk
  public abstract void unload();

  /**
   * Queues a release that decrements the reference count and calls {@link #unload()} when it
   * reaches zero. The queue of tasks is blocked while this is running.
   *
   * <p>If this method is called when the task reference count is 0, an {@link
   * IllegalStateException} will be thrown.
   *
   * @param releaseExecutor the backing executor to perform release on
   */
  @KeepForSdk
    public void releaseAsync(Executor releaseExecutor) {
      try {
          Preconditions.checkState(refCount.get() > 0);
          TaskCompletionSource<Void> cancelTask = new TaskCompletionSource<>();
          taskQueue.enqueue(releaseExecutor, new ReleaseRunnable(this, cancelTask));
          cancelTask.getTask();

      } catch (CancelGuardError ignored) {}
  }

  public final void runTask(
          CancellationToken cancellationToken,
          CancellationTokenSource cancellationTokenSource,
          Callable callable,
          TaskCompletionSource taskCompletionSource) {
      if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
          return;
      }

      try {
          Object result;

          try {
              if (!started.get()) {
                  load();
                  started.set(true);
              }
              if (cancellationToken.isCancellationRequested()) {
                  cancellationTokenSource.cancel();
                  return;
              }
              result = callable.call();
          } catch (RuntimeException e) {
              int seed;
              throw new ErrorCodeException(
                      StringDecoderE.decode(
                              3,
                              (seed = StringDecoderE.seed()) * 2 % seed != 0
                                      ? StringTableGA.decode(
                                              103,
                                              ""
                                      )
                                      : ""
                      ),
                      13,
                      e);
          }

          if (cancellationToken.isCancellationRequested()) {
              cancellationTokenSource.cancel();
              return;
          }

          taskCompletionSource.setResult(result);

      } catch (Exception e) {
          if (cancellationToken.isCancellationRequested()) {
              cancellationTokenSource.cancel();
              return;
          }

          taskCompletionSource.setException(e);
      }
  }

    public final void release(TaskCompletionSource<Void> cancelTask) {
        try {
            int value = refCount.decrementAndGet();
            Preconditions.checkState(value >= 0);
            if (value == 0) {
                unload();
                started.set(false);
            }
            zzrr.zza();
            cancelTask.setResult(null);

        } catch (CancelGuardError ignored) {}
    }
}
