package com.google.android.gms.internal.flags;

/**
 * Internal exception type.
 */
public class zzc$ArrayOutOfBoundsException extends RuntimeException {
}
