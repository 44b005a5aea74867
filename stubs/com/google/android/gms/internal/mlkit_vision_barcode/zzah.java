// Stand-in for an ML Kit barcode internal (not served here): the creator of the older barcode module (a Play
// services dynamite module, a part of the device that is not rebuilt here), as the module's binder hands it out.
// zza = asInterface, zzd makes a detector (zzaf) for the options' formats. Written from
// barcode.detector.BarcodeDetectorEngine, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzah {
    public static zzah zza(IBinder binder) {
        return new zzah();
    }

    public zzaf zzd(IObjectWrapper context, zzad options) throws RemoteException {
        return new zzaf(options.zza);
    }
}
