package com.google.android.gms.internal.flags;

/**
 * The handler that zzb may hold (none by default).
 */
public interface zzd {
}
