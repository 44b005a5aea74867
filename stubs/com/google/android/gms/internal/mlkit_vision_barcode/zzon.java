// Stand-in for an ML Kit barcode internal (not served here): one barcode found by the newer barcode module's detector
// (zzox): zza its format flag, zzb its value type, zzm its raw value, zzo its corner points.
// Written from barcode.detector.BarcodeResultAdapter2, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

public final class zzon {
    private final zzq barcode;

    zzon(zzq barcode) {
        this.barcode = barcode;
    }

    public int zza() {
        return barcode.zza;
    }

    public int zzb() {
        return barcode.zzd;
    }

    public String zzm() {
        return barcode.zzb;
    }

    public Point[] zzo() {
        return barcode.zze;
    }
}
