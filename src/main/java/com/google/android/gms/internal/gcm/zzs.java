/*
 * Maps each throwable, by identity and weakly, to its list of suppressed throwables. Entries whose
 * throwable has been garbage collected are removed on the next lookup.
 */
package com.google.android.gms.internal.gcm;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suppressed throwable cache.
 */
public final class zzs {

    /**
     * Keyed by zzt, so a mapped throwable can still be collected; the values are lists of
     * suppressed throwables.
     */
    public final ConcurrentHashMap<zzt, List<Throwable>> zzdt =
            new ConcurrentHashMap<>(16, 0.75f, 10);
    /**
     * Stored keys are registered here and get enqueued once their throwable is collected.
     */
    public final ReferenceQueue<Throwable> zzdu = new ReferenceQueue<>();

    public final List<Throwable> zzd(Throwable throwable, boolean create) {
        try {
            // Drop entries whose throwable has been collected.
            Reference<? extends Throwable> expired;
            while ((expired = zzdu.poll()) != null) {
                zzdt.remove(expired);
            }

            // The lookup key has no queue, so it is never enqueued; it matches a stored key by
            // identity hash and referent.
            zzt key = new zzt(throwable, null);
            List<Throwable> existing = zzdt.get(key);
            if (existing != null) {
                return existing;
            }

            // Vector is synchronized, so concurrent add calls on the same list are safe; initial
            // capacity 2.
            Vector<Throwable> suppressed = new Vector<>(2);

            // putIfAbsent settles races: if another thread stored a list first, that list is
            // returned and this new one is discarded.
            List<Throwable> previous = zzdt.putIfAbsent(
                    new zzt(throwable, zzdu), suppressed);
            return previous != null ? previous : suppressed;
        } catch (zzs$Exception e) {
            return null;
        }
    }
}
