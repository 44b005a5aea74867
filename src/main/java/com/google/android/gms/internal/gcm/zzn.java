package com.google.android.gms.internal.gcm;

/**
 * Default spec held by zzm.
 */
public final class zzn implements zzl {
}
