// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of an
// image log; it keeps what it is given (zza count, zzc detection result, zzb image facts), and zze builds it.
// Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzdv {
    public int zza;
    public zzdy zzc;
    public zzjs zzb;

    public void zza(int count) { zza = count; }
    public void zzc(zzdy result) { zzc = result; }
    public void zzb(zzjs info) { zzb = info; }
    public zzdv zze() { return this; }
}
