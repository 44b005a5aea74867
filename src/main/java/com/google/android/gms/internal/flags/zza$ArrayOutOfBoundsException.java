package com.google.android.gms.internal.flags;

/**
 * Internal exception type.
 */
public class zza$ArrayOutOfBoundsException extends RuntimeException {
}
