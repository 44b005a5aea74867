// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of a
// logged call's facts; it keeps what it is given (zzc duration, zzd outcome, zze first run, zza and zzb flags) and
// zzf builds it. Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzka {
    public long zzc;
    public zzkj zzd;
    public boolean zze;
    public Boolean zza;
    public Boolean zzb;

    public void zzc(long durationMs) { zzc = durationMs; }
    public void zzd(zzkj outcome) { zzd = outcome; }
    public void zze(boolean firstRun) { zze = firstRun; }
    public void zza(Boolean flag) { zza = flag; }
    public void zzb(Boolean flag) { zzb = flag; }
    public zzka zzf() { return this; }
}
