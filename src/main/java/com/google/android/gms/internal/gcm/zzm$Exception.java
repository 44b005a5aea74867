package com.google.android.gms.internal.gcm;

/**
 * Internal exception type.
 */
public class zzm$Exception extends RuntimeException {
}
