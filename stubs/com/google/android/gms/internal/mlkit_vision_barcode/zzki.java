// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): whether the
// barcode model is bundled (zzc) or not (zzb). Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzki {
    zzb, zzc
}
