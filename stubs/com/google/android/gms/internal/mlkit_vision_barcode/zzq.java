// Stand-in for an ML Kit barcode internal (not served here): one barcode found by the older barcode module's
// detector: zza its format flag, zzb its raw value, zzd its value type, zze its corner points.
// Written from barcode.detector.BarcodeResultAdapter, its caller; zzaf fills it.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

public final class zzq {
    public int zza;
    public String zzb;
    public int zzd;
    public Point[] zze;
}
