// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of a
// detection's result log; it keeps what it is given (zze outcome, zzf first run, zzg options, zzc formats, zzd value
// types), and zzh builds it (zzdy). Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzdw {
    public zzkj zze;
    public boolean zzf;
    public zzmy zzg;
    public zzcc<?> zzc;
    public zzcc<?> zzd;

    public void zze(zzkj outcome) { zze = outcome; }
    public void zzf(boolean firstRun) { zzf = firstRun; }
    public void zzg(zzmy options) { zzg = options; }
    public void zzc(zzcc<?> formats) { zzc = formats; }
    public void zzd(zzcc<?> valueTypes) { zzd = valueTypes; }
    public zzdy zzh() { return new zzdy(this); }
}
