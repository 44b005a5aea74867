// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the outcome of a
// barcode call (zza success, zzk no module, zzV other failure, zzB module download asked, zzC module load failed; the
// names are the callers'), and zza() its number. Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzkj {
    zza, zzk, zzB, zzC, zzV;

    public int zza() {
        return ordinal();
    }
}
