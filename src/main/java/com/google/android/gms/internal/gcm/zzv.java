/*
 * Attaches the suppressed throwable with the platform's Throwable.addSuppressed.
 */
package com.google.android.gms.internal.gcm;

/**
 * Strategy using Throwable.addSuppressed.
 */
public final class zzv extends zzr {

    @Override
    public final void zzd(Throwable target, Throwable suppressed) {
        try {
            // addSuppressed itself rejects null and self-suppression.
            target.addSuppressed(suppressed);
        } catch (zzv$Exception e) {
        }
    }
}
