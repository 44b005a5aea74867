/*
 * Rebuilds a SignInConfiguration from a safe-parcel stream. The object header gives the end
 * offset, and the loop reads field headers until the parcel position reaches it. Field 2 becomes
 * the string and field 5 the GoogleSignInOptions, and any other id is skipped. Both values then go
 * to the SignInConfiguration constructor.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            GoogleSignInOptions googleSignInOptions = null;
            String str = null;
            // Fields may come in any order. An absent field leaves its value null, and a repeated
            // id keeps the last value read.
            while (parcel.dataPosition() < validateObjectHeader) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(readHeader)) {
                    case 2:
                        str = SafeParcelReader.createString(parcel, readHeader);
                        break;
                    case 5:
                        googleSignInOptions = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInOptions.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                        break;
                }
            }
            // Confirms that reading stopped exactly at the end offset before building the result.
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            return new SignInConfiguration(str, googleSignInOptions);
        } catch (zzx$ArrayOutOfBoundsException e) {
            // A zzx$ArrayOutOfBoundsException raised while reading yields null instead of a
            // configuration.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of i null slots, as Parcelable.Creator requires for typed arrays.
        return new SignInConfiguration[i];
    }
}
