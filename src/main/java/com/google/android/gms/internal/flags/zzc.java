/*
 * Parcel helpers for boolean and binder-interface fields. A boolean is written as an int and read
 * back as nonzero, and a null interface is written as a null binder.
 */
package com.google.android.gms.internal.flags;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel read/write helpers.
 */
public class zzc {

    /**
     * Class loader of this class, taken once at class initialization.
     */
    public static final ClassLoader zzd;

    static {
        ClassLoader loader;
        try {
            loader = zzc.class.getClassLoader();
        } catch (zzc$ArrayOutOfBoundsException e) {
            loader = null;
        }
        zzd = loader;
    }

    /**
     * Writes 1 for true and 0 for false, the form zza(Parcel) reads back.
     */
    public static void writeBoolean(Parcel parcel, boolean value) {
        try {
            parcel.writeInt(value ? 1 : 0);
        } catch (zzc$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * A null interface becomes a null strong binder rather than a NullPointerException from
     * asBinder().
     */
    public static void zza(Parcel parcel, IInterface binder) {
        try {
            if (binder == null) {
                parcel.writeStrongBinder(null);
                return;
            }
            parcel.writeStrongBinder(binder.asBinder());
        } catch (zzc$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Any nonzero int reads as true, so 1 and, for example, 5 both give true.
     */
    public static boolean zza(Parcel parcel) {
        try {
            return parcel.readInt() != 0;
        } catch (zzc$ArrayOutOfBoundsException e) {
            return false;
        }
    }
}
