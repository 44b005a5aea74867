/*
 * Client-side binder proxy. zzd() builds a request parcel with the interface token, zzd(int,
 * Parcel) makes a blocking call, and zze makes a one-way call. Both send methods recycle the
 * request they are given.
 */
package com.google.android.gms.internal.gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for remote calls.
 */
public class zzd implements IInterface {

    public final IBinder zzd;
    public final String zze_2;

    public zzd(IBinder binder, String descriptor) {
        this.zzd = binder;
        this.zze_2 = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return zzd;
    }

    /**
     * Obtains a pooled parcel and writes the descriptor token the remote stub checks.
     */
    public final Parcel zzd() {
        try {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(zze_2);
            return parcel;
        } catch (zzd$Exception e) {
            return null;
        }
    }

    public final void zzd(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Transaction code 2 with flags 0 blocks until the remote side replies; readException
            // then rethrows any error it reported.
            zzd.transact(2, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    /**
     * One-way send: it returns without waiting and gets no reply or remote exception.
     */
    public final void zze(int code, Parcel request) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
            zzd.transact(1, request, null, 1);
        } finally {
            request.recycle();
        }
    }
}
