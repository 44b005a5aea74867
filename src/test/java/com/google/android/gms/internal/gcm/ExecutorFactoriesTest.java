/*
 * Gets three executors from the held factories with the default thread factory and checks that
 * each runs a task and returns its value within five seconds; the scheduled one runs a task
 * delayed by 1 ms. The finally block shuts all three down so their threads do not outlive the
 * test.
 */
package com.google.android.gms.internal.gcm;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorFactoriesTest {

    @Test
    public void heldFactoriesMakeWorkingExecutors() throws Exception {
        ExecutorService gcm = zzg.zzaa().zzd(Executors.defaultThreadFactory(), 0);
        ScheduledExecutorService scheduled = zzg.zzaa().zze(1, Executors.defaultThreadFactory(), 0);
        ExecutorService messaging = com.google.android.gms.internal.cloudmessaging.zza.zza()
                .zza(Executors.defaultThreadFactory(), 0);
        try {
            assertEquals("gcm", gcm.submit(() -> "gcm").get(5, TimeUnit.SECONDS));
            assertEquals("later", scheduled.schedule(() -> "later", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
            assertEquals("fcm", messaging.submit(() -> "fcm").get(5, TimeUnit.SECONDS));
        } finally {
            gcm.shutdown();
            scheduled.shutdown();
            messaging.shutdown();
        }
    }
}
