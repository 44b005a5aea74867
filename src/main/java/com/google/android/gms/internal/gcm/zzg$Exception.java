/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.google.android.gms.internal.gcm;

public class zzg$Exception extends RuntimeException {
}
