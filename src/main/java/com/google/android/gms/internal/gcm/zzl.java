package com.google.android.gms.internal.gcm;

/**
 * The spec that zzm holds by default (zzn).
 */
public interface zzl {
}
