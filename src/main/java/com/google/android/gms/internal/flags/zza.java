/*
 * Client-side binder proxy. zza() starts a request parcel with the interface token, and the
 * transact helpers send it to the wrapped IBinder and recycle the parcels. Call zza() first so the
 * remote stub's interface check passes.
 */
package com.google.android.gms.internal.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for calls to a remote binder.
 */
public class zza implements IInterface {

    /**
     * Remote binder that all transactions go to.
     */
    public final IBinder zza;
    /**
     * Interface descriptor written as the token at the start of every request.
     */
    public final String zzb;

    public zza(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return zza;
    }

    /**
     * Obtains a pooled parcel and writes the descriptor token; callers append arguments and pass
     * it to a transact method, which recycles it.
     */
    public final Parcel zza() {
        try {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(zzb);
            return parcel;
        } catch (zza$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Synchronous call that returns the reply parcel; the caller owns it and must recycle it.
     */
    public final Parcel zza(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled only on failure, because on success it is returned to the
            // caller.
            reply.recycle();
            throw e;
        } finally {
            // The request is always recycled, so callers must not reuse it after this call.
            request.recycle();
        }
        return reply;
    }

    /**
     * Sends transaction code 1 synchronously, checks the reply for a remote exception and discards
     * it, recycling both parcels.
     */
    public final void zzb(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(1, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
