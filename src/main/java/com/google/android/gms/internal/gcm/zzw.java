package com.google.android.gms.internal.gcm;

/**
 * The optional override that zzm holds (none by default).
 */
public interface zzw {
}
