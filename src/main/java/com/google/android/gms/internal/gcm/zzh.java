package com.google.android.gms.internal.gcm;

/**
 * Marker type of zzi's second constructor.
 */
public final class zzh {
    private zzh() {
    }
}
