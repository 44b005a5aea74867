// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of a
// detection's log; it keeps what it is given (zzh call facts, zzi options, zze formats, zzf value types, zzg image)
// and zzj builds it. Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzkx {
    public Object zzh;
    public zzmy zzi;
    public zzcc<?> zze;
    public zzcc<?> zzf;
    public Object zzg;

    public void zzh(Object facts) { zzh = facts; }
    public void zzi(zzmy options) { zzi = options; }
    public void zze(zzcc<?> formats) { zze = formats; }
    public void zzf(zzcc<?> valueTypes) { zzf = valueTypes; }
    public void zzg(Object image) { zzg = image; }
    public zzkx zzj() { return this; }
}
