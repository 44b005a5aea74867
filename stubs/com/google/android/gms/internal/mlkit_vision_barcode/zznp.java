// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a log entry ready
// to send; zzd makes it from a zzkl. Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zznp {
    public final zzkl zza;

    private zznp(zzkl entry) {
        this.zza = entry;
    }

    public static zznp zzd(zzkl entry) {
        return new zznp(entry);
    }
}
