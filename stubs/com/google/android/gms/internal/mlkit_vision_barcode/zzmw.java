// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of the
// logged detector options; it keeps the formats (zzb), and zzc builds them (zzmy). Written from
// barcode.detector.BarcodeUtils, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzmw {
    public zzcc<?> zzb;

    public void zzb(zzcc<?> formats) { zzb = formats; }
    public zzmy zzc() { return new zzmy(zzb); }
}
