package com.google.android.gms.internal.flags;

/**
 * Internal exception type.
 */
public class zzb$ArrayOutOfBoundsException extends RuntimeException {
}
