/*
 * Records suppressed throwables in a weak identity map kept by this strategy, rejecting
 * self-suppression and null the same way Throwable.addSuppressed does.
 */
package com.google.android.gms.internal.gcm;

import literals.NumberDecoder;

import app.strings.StringHelper;

/**
 * Weak map strategy for suppressed throwables.
 */
public final class zzu extends zzr {

    /**
     * One store per strategy instance, holding a list for each target throwable.
     */
    public final zzs zzdw = new zzs();

    @Override
    public final void zzd(Throwable target, Throwable suppressed) {
        try {
            // A throwable cannot suppress itself; it is attached as the cause of the
            // IllegalArgumentException.
            if (suppressed == target) {
                int seed = StringHelper.randomOneToSeventyFive();
                throw new IllegalArgumentException(StringHelper.transform(
                        (seed * 2) % seed == 0
                                ? ""
                                : StringHelper.transform("", 3),
                        2), suppressed);
            }
            if (suppressed == null) {
                int seed = StringHelper.randomOneToSeventyFive();
                throw new NullPointerException(StringHelper.transform(
                        (seed * 3) % seed != 0
                                ? NumberDecoder.b("", 39)
                                : "",
                        5));
            }
            // Gets or creates the target's list and appends; repeated calls keep their order.
            zzdw.zzd(target, true).add(suppressed);
        } catch (zzu$Exception e) {
        }
    }
}
