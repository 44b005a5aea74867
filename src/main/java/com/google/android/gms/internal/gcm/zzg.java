/*
 * Creates the default executor factory at class initialization and returns the current one from
 * zzaa().
 */
package com.google.android.gms.internal.gcm;

/**
 * Holds the executor factory in use.
 */
public final class zzg {

    public static final zzf zzdh;

    /**
     * Volatile current factory, initially the default; a replacement set by any thread is visible
     * to later zzaa() calls.
     */
    public static volatile zzf zzdi;

    static {
        zzf defaultFactory;
        try {
            defaultFactory = new zzi(null);
        } catch (zzg$Exception e) {
            defaultFactory = null;
        }
        zzdh = defaultFactory;
        zzdi = zzdh;
    }

    public static zzf zzaa() {
        return zzdi;
    }
}
