/*
 * Client proxy that turns three calls into binder transactions. The constructor gives the base
 * class the IBinder and a string built by transformSeed. Each call takes a fresh parcel that
 * already holds the interface token. It hands that parcel to zze.zzc first with the callbacks,
 * then with the GoogleSignInOptions. It then sends the parcel with its own transaction code: 101,
 * 102 or 103. The receiving side tells the three apart only by that code and reads the arguments
 * in the written order. A zzv$ArrayOutOfBoundsException in any call is dropped, so the call
 * returns normally. A RemoteException still propagates.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.strings.StringHelper;

import decoders.StringDecoderB;

public final class zzv extends com.google.android.gms.internal.auth_api.zzc implements zzu {
    public zzv(IBinder iBinder) {
        super(iBinder, transformSeed(StringHelper.randomOneToSeventyFive()));
    }

    // Decodes the string handed to the base class; the seed only feeds an always-true check.
    private static String transformSeed(int i) {
        // For any seed whose triple does not overflow, i * 3 % i is 0, so the left branch is
        // taken; e.g. i = 7 gives 21 % 7 = 0. A seed of 0 would throw ArithmeticException from the
        // remainder.
        return StringHelper.transform(i * 3 % i == 0 ? "" : StringDecoderB.decode("", 70, 26), 3);
    }

    @Override
    public final void zzc(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        try {
            Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
            // Code 101 selects this operation; zzd and zze differ only in using 102 and 103.
            transactAndReadExceptionReturnVoid(101, obtainAndWriteInterfaceToken);
        } catch (zzv$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public final void zzd(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        try {
            Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
            transactAndReadExceptionReturnVoid(102, obtainAndWriteInterfaceToken);
        } catch (zzv$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public final void zze(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        try {
            Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
            com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
            transactAndReadExceptionReturnVoid(103, obtainAndWriteInterfaceToken);
        } catch (zzv$ArrayOutOfBoundsException e) {
        }
    }
}
