/*
 * Weak reference to a throwable that compares by object identity, used as a map key. The identity
 * hash is cached at construction, so the hash stays the same after the referent is collected and
 * the key can still be removed.
 */
package com.google.android.gms.internal.gcm;

import decoding.StringTableM;

import literals.StringDecoderB;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Identity-based weak reference wrapper.
 */
public final class zzt extends WeakReference<Throwable> {

    /**
     * Identity hash of the referent, taken at construction.
     */
    public final int zzdv;

    public zzt(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // A null referent is rejected, since it has no identity to key on.
        if (referent == null) {
            int seed = StringDecoderB.seed();
            throw new NullPointerException(StringDecoderB.decode(
                    ((seed * 3) % seed == 0 ? "" : StringTableM.decode(93, 118, "")), 1, 75));
        }
        this.zzdv = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        try {
            if (obj != null && obj.getClass() == getClass()) {
                if (this == obj) {
                    return true;
                }
                zzt other = (zzt) obj;
                // Two keys are equal only if they refer to the same object, not merely objects
                // that are equal().
                if (this.zzdv == other.zzdv && get() == other.get()) {
                    return true;
                }
            }
        } catch (zzt$Exception e) {
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The cached hash stays valid after the referent is cleared, so expired keys land in the
        // same bucket for removal.
        return zzdv;
    }
}
