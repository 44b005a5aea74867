/*
 * Server-side binder stub. It registers itself as the local interface for a descriptor, checks the
 * interface token on incoming calls in the user code range, and hands each call to
 * dispatchTransaction, which subclasses override.
 */
package com.google.android.gms.internal.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for transaction dispatching.
 */
public class zzb extends Binder implements IInterface {

    public static zzd zzc_2;

    /**
     * attachInterface makes queryLocalInterface return this object for the descriptor, so
     * in-process callers skip parceling.
     */
    public zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        try {
            boolean handled;
            // Codes above the user range go to the system handler.
            if (code > 16777215) {
                // The base Binder handles system codes such as interface queries; a code it does
                // not handle falls through to dispatchTransaction.
                handled = super.onTransact(code, data, reply, flags);
            } else {
                // Throws SecurityException if the caller's token does not match this descriptor,
                // before any arguments are read.
                data.enforceInterface(getInterfaceDescriptor());
                handled = false;
            }

            if (handled) {
                return true;
            }
            return dispatchTransaction(code, data, reply, flags);
        } catch (zzb$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Default rejects every code; subclasses return true for codes they handle.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
