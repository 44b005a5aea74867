package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Executor service factory (zzi is the default one that zzg holds).
 */
public interface zzf {
    ExecutorService zzd(int maxPoolSize, ThreadFactory threadFactory, int mode);

    ExecutorService zzd(ThreadFactory threadFactory, int mode);

    ScheduledExecutorService zze(int maxPoolSize, ThreadFactory threadFactory, int priority);
}
