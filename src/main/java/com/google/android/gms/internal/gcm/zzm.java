/*
 * Holds a default zzn instance and a default zzm instance, created once at class initialization,
 * and serves the current zzm through zzab().
 */
package com.google.android.gms.internal.gcm;

/**
 * Holds the current instance.
 */
public final class zzm {

    /**
     * Default zzl implementation, built as a zzn.
     */
    public static final zzl zzdk;
    public static final zzm zzdl;

    public static volatile zzw zzdm;
    /**
     * Volatile current instance, initially the default; zzab() reads it.
     */
    public static volatile zzm zzdn;

    static {
        zzl defaultSpec;
        zzm defaultInstance;
        try {
            defaultSpec = new zzn();
            defaultInstance = new zzm();
        } catch (zzm$Exception e) {
            defaultSpec = null;
            defaultInstance = null;
        }
        zzdk = defaultSpec;
        zzdl = defaultInstance;
        zzdm = null;
        zzdn = zzdl;
    }

    public static zzm zzab() {
        return zzdn;
    }
}
