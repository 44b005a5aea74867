// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a detection's
// result log, as zzdw built it. Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzdy {
    public final zzdw zza;

    zzdy(zzdw values) {
        this.zza = values;
    }
}
