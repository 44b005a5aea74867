/*
 * Service object whose two entry points act on stored sign-in state. Each first runs zzl, which
 * throws a SecurityException unless the binder caller's UID is a Google Play services UID. zzj
 * connects a GoogleApiClient for the Google Sign-In API, using saved default options when a
 * default account is stored. It then revokes access for that account, or clears the default
 * account if none is saved. zzj disconnects the client on every path. zzk calls clear on the
 * object zzp.zzd returns for the context.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApiClient;

import decoders.StringDecoderE;

import tables.StringTableGA;

import lookup.StringTableJ;

public final class zzw extends zzr {
    public final Context mContext;

    public zzw(Context context) {
        this.mContext = context;
    }

    private final void zzl() {
        try {
            // Binder.getCallingUid reports the process of the current incoming binder transaction,
            // so this check is meaningful while handling such a call.
            if (!GooglePlayServicesUtilLight.isGooglePlayServicesUid(this.mContext, Binder.getCallingUid())) {
                int callingUid = Binder.getCallingUid();
                StringBuilder stringBuilder = new StringBuilder(52);
                int seed = StringTableJ.seed();
                String str = "";

                // For any nonzero seed, seed * 2 % seed is 0, so str goes to StringTableJ.decode
                // unchanged.
                StringBuilder append = stringBuilder.append(StringTableJ.decode(seed * 2 % seed == 0 ? str : StringDecoderE.decode(88, str), 2, 126));
                int seed2 = StringTableJ.seed();

                // The same remainder is 0 for any nonzero seed, so str normally stays as it is.
                if (seed2 * 4 % seed2 != 0) {
                    str = StringTableGA.decode(99, str);
                }
                // SecurityException is not a zzw$ArrayOutOfBoundsException, so it escapes the
                // catch below and reaches the caller with the offending UID in the message.
                throw new SecurityException(append.append(callingUid).append(StringTableJ.decode(str, 3, 92)).toString());
            }
        } catch (zzw$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public final void zzj() {
        zzl();
        Storage instance = Storage.getInstance(this.mContext);
        GoogleSignInAccount savedDefaultGoogleSignInAccount = instance.getSavedDefaultGoogleSignInAccount();
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;

        if (savedDefaultGoogleSignInAccount != null) {
            options = instance.getSavedDefaultGoogleSignInOptions();
        }
        GoogleApiClient build = new GoogleApiClient.Builder(this.mContext).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        try {
            // blockingConnect blocks this thread; if the connection fails, nothing is revoked or
            // cleared.
            if (build.blockingConnect().isSuccess()) {
                if (savedDefaultGoogleSignInAccount != null) {
                    Auth.GoogleSignInApi.revokeAccess(build);
                } else {
                    build.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            // Runs even if revoking or clearing throws, so the client never stays connected.
            build.disconnect();
        }
    }

    @Override
    public final void zzk() {
        try {
            // A SecurityException from zzl is not caught here, so clear is skipped for callers who
            // fail the check.
            zzl();
            zzp.zzd(this.mContext).clear();
        } catch (zzw$ArrayOutOfBoundsException e) {
        }
    }
}
