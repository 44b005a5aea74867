package com.google.android.gms.internal.cloudmessaging;

/**
 * Marker type of zzc's second constructor.
 */
public final class zzd {
    private zzd() {
    }
}
