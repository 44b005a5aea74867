/*
 * Defines the int constants 1 and 2 in zza and zzb, and the array zzc holding them in that order.
 */
package com.google.android.gms.internal.cloudmessaging;

/**
 * Constant values and the array holding them.
 */
public final class zzf {

    public static final int zza;
    public static final int zzb;
    public static final int[] zzc;

    static {
        int low = 1;
        int high = 2;
        int[] values;
        try {
            // Built from the same locals as zza and zzb, so zzc[0] == zza and zzc[1] == zzb.
            values = new int[]{low, high};
        } catch (zzf$NullPointerException e) {
            values = null;
        }
        zza = low;
        zzb = high;
        zzc = values;
    }
}
