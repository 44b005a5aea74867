// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the logged
// detector options: the barcode formats looked for. Written from barcode.detector.BarcodeUtils, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzmy {
    public final zzcc<?> zza;

    zzmy(zzcc<?> formats) {
        this.zza = formats;
    }
}
