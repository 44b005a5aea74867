/*
 * Default executor factory. The three-argument zzd builds a fixed-size pool whose idle threads
 * time out, the two-argument zzd asks it for a single-thread pool, and zze builds a one-thread
 * scheduled pool. Every result is wrapped so it cannot be reconfigured.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default executor service factory.
 */
public final class zzi implements zzf {

    public zzi() {}

    public zzi(zzh unused) {
        this();
    }

    @Override
    public final ExecutorService zzd(int maxPoolSize, ThreadFactory threadFactory, int mode) {
        try {
            // Core and maximum size are both maxPoolSize with an unbounded queue; with maxPoolSize
            // 4, up to 4 tasks run at once and the rest queue. A size of 0 or less makes
            // ThreadPoolExecutor throw IllegalArgumentException.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize,
                    60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
            // Idle threads, core ones included, exit after 60 seconds, so an unused pool holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        } catch (zzi$Exception e) {
            return null;
        }
    }

    @Override
    public final ExecutorService zzd(ThreadFactory threadFactory, int maxPoolSize) {
        try {
            // Delegates with size 1 and mode 9, giving a single-thread pool whatever maxPoolSize
            // was passed.
            return zzd(1, threadFactory, 9);
        } catch (zzi$Exception e) {
            return null;
        }
    }

    @Override
    public final ScheduledExecutorService zze(int maxPoolSize, ThreadFactory threadFactory, int priority) {
        try {
            // One core thread runs all scheduled tasks in turn.
            return Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, threadFactory));
        } catch (zzi$Exception e) {
            return null;
        }
    }
}
