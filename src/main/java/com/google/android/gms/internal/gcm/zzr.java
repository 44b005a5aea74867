/*
 * Base type for the strategies that attach a suppressed throwable to a target throwable, plus a
 * shared empty Throwable array.
 */
package com.google.android.gms.internal.gcm;

/**
 * Strategy for adding suppressed throwables.
 */
public abstract class zzr {

    /**
     * One shared zero-length array, created once.
     */
    public static final Throwable[] zzds;

    static {
        Throwable[] empty;
        try {
            empty = new Throwable[0];
        } catch (zzr$Exception e) {
            empty = null;
        }
        zzds = empty;
    }

    public abstract void zzd(Throwable target, Throwable suppressed);
}
