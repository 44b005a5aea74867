/*
 * Unchecked exception type whose catch makes zzx's parcel reader return null.
 */
package com.google.android.gms.auth.api.signin.internal;

public class zzx$ArrayOutOfBoundsException extends RuntimeException {
}
