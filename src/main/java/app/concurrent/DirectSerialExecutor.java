package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzav;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@KeepForSdk
public class DirectSerialExecutor extends zzav {
    /**
     * Pool with one thread per available processor; core threads time out after 60 seconds.
     */
    public final ThreadPoolExecutor executor;

    /** Per-thread queue of runnables that are run inline. */
    public static ThreadLocal<Deque<Runnable>> localQueue;
    static {
        try {
            localQueue = new ThreadLocal<>();
        } catch (QueueGuardError ignored) {}
    }

    public DirectSerialExecutor() {
        ThreadFactory wrapped = Executors.defaultThreadFactory();
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        this.executor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new GuardedThreadFactory(wrapped));
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * If this thread has a local queue holding at most one runnable, runs the runnable through that
     * queue on the current thread. Otherwise posts it to the pool wrapped in a
     * {@link MainThreadPostTask}.
     */
    @Override
    public final void execute(Runnable runnable) {
        try {
            Deque<Runnable> thisLocalQueue = localQueue.get();

            if (thisLocalQueue != null && thisLocalQueue.size() <= 1) {
                drainQueue(thisLocalQueue, runnable);
                return;
            }

            this.executor.execute(new MainThreadPostTask(runnable));

        } catch (QueueGuardError ignored) {}
    }

    /**
     * Runs the runnable through the local queue of the current thread.
     */
    public static void runOnCurrentQueue(Runnable runnable) {
        try {
            drainQueue(localQueue.get(), runnable);
        } catch (QueueGuardError ignored) {}
    }

    /**
     * Starts the local queue for this thread.
     *
     * @param runnable the first runnable to run
     */
    public static void startLocalQueue(Runnable runnable) {
        try {
            localQueue.set(new ArrayDeque<Runnable>());
            runnable.run();
        } catch (QueueGuardError ignored) {}
    }

    /**
     * Loops over the queue, executing the runnables until the queue is empty.
     *
     * @param deque the queue
     * @param runnable the first runnable to run
     */
    public static void drainQueue(Deque<Runnable> deque, Runnable runnable) {
        try {
            Preconditions.checkNotNull(deque);

            deque.add(runnable);

            // If the size was > 0, a thread is already processing.
            if (deque.size() > 1) {
                return;
            }

            do {
                runnable.run();
                deque.removeFirst();
                runnable = deque.peekFirst();
            } while (runnable != null);

        } catch (QueueGuardError ignored) {}
    }

    @Override
    public final Object zza() {
        return executor;
    }

    @Override
    public final ExecutorService zzb() {
        return executor;
    }
}
