// Stand-in for an ML Kit barcode internal (not served here): the creator of the newer barcode module (a Play services
// dynamite module, a part of the device that is not rebuilt here), as the module's binder hands it out.
// zza = asInterface, zzd makes a detector (zzox) for the options' formats. Written from
// barcode.detector.BarcodeDetectorImpl, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzoz {
    public static zzoz zza(IBinder binder) {
        return new zzoz();
    }

    public zzox zzd(IObjectWrapper context, zzop options) throws RemoteException {
        return new zzox(new zzaf(options.zza));
    }
}
