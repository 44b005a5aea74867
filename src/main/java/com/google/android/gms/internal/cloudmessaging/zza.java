/*
 * Creates the default executor factory once, when the class is initialized, and hands out
 * whichever factory is current through zza().
 */
package com.google.android.gms.internal.cloudmessaging;

/**
 * Holds the executor factory in use.
 */
public final class zza {

    public static final zzb zza;

    /**
     * Volatile, so a factory assigned here by one thread is seen by later zza() calls on other
     * threads; it starts as the default.
     */
    public static volatile zzb zzb;

    static {
        zzb defaultFactory;
        try {
            defaultFactory = new zzc(null);
        } catch (zza$NullPointerException e) {
            defaultFactory = null;
        }
        zza = defaultFactory;
        zzb = zza;
    }

    /**
     * Returns the current factory, not necessarily the default in the field above.
     */
    public static zzb zza() {
        return zzb;
    }
}
