package com.google.android.gms.internal.cloudmessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Executor factory (zzc is the default one that zza holds).
 */
public interface zzb {
    ExecutorService zza(ThreadFactory threadFactory, int mode);

    ScheduledExecutorService zza(int maxPoolSize, ThreadFactory threadFactory, int priority);
}
