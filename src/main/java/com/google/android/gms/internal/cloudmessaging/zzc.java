/*
 * Default executor factory whose plain and scheduled executors each run on one thread built by the
 * caller's ThreadFactory. Both are wrapped so callers cannot cast them back and reconfigure them.
 */
package com.google.android.gms.internal.cloudmessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default executor factory using single-thread pools.
 */
public final class zzc implements zzb {

    public zzc() {}

    public zzc(zzd unused) {
        this();
    }

    @Override
    public final ExecutorService zza(ThreadFactory threadFactory, int maxPoolSize) {
        try {
            // Core and maximum size are both 1 and the queue is unbounded, so tasks run one at a
            // time in submission order and extra tasks wait in the queue.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
                    60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
            // Lets the single thread exit after 60 idle seconds; the next submitted task starts a
            // new one.
            executor.allowCoreThreadTimeOut(true);
            // Only ExecutorService methods are exposed, so pool size and timeout cannot be changed
            // through the returned object.
            return Executors.unconfigurableExecutorService(executor);
        } catch (zzc$NullPointerException e) {
            return null;
        }
    }

    @Override
    public final ScheduledExecutorService zza(int maxPoolSize, ThreadFactory threadFactory, int priority) {
        try {
            // Scheduled pool with one core thread, wrapped the same way as the plain executor.
            return Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, threadFactory));
        } catch (zzc$NullPointerException e) {
            return null;
        }
    }
}
