/*
 * Lets callers attach a cleanup Runnable to an object through CleanableRef phantom references,
 * which share one ReferenceQueue and one synchronized set. createCleaner first registers the
 * registry itself with a no-op action, so the set stays non-empty while the registry is reachable.
 * It then starts a daemon CleanerTask thread, which blocks on the queue and cleans each reference
 * that arrives.
 */
package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import encoding.IndexDecoder;

import strings.PairDecoder;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CleanerRegistry {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * Holds each CleanableRef strongly so it survives until it is enqueued; removing an entry from
     * this set is what limits clean() to one run.
     */
    public final Set phantomRefs = Collections.synchronizedSet(new HashSet());

    public interface Cleanable {
        @KeepForSdk
        void clean();
    }

    @KeepForSdk
    public static CleanerRegistry createCleaner() {
        try {
            final CleanerRegistry cleanerRegistry = new CleanerRegistry();
            cleanerRegistry.register(cleanerRegistry, NoOpRunnable.INSTANCE);
            int i;
            // Daemon thread that drains the reference queue and runs the cleanup actions.
            Thread thread = new Thread(new CleanerTask(cleanerRegistry.referenceQueue, cleanerRegistry.phantomRefs), IndexDecoder.decode(1, (i = IndexDecoder.seed())*4%i!=0?PairDecoder.decode("", 64, 104):""));
            thread.setDaemon(true);
            thread.start();
            return cleanerRegistry;
        } catch (ReleaseException e) {
            return null;
        }
    }

    @KeepForSdk
    public Cleanable register(Object obj, Runnable runnable) {
        try {
            CleanableRef cleanableRef = new CleanableRef(obj, this.referenceQueue, this.phantomRefs, runnable, null);
            this.phantomRefs.add(cleanableRef);
            return cleanableRef;
        } catch (ReleaseException e) {
            return null;
        }
    }
}
