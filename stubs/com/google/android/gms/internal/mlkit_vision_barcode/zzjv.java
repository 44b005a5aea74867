// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of a
// logged frame's facts; it keeps its format (zza) and size in bytes (zzb), and zzd builds it. Written from
// barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzjv {
    public zzjw zza;
    public int zzb;

    public void zza(zzjw format) { zza = format; }
    public void zzb(int size) { zzb = size; }
    public zzjv zzd() { return this; }
}
