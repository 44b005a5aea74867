// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): one log entry;
// it keeps what it is given (zze model kind, zzg detection log, zzd image log, zzh event). Written from
// barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzkl {
    public zzki zze;
    public Object zzg;
    public Object zzd;
    public Object zzh;

    public void zze(zzki kind) { zze = kind; }
    public void zzg(Object detection) { zzg = detection; }
    public void zzd(Object image) { zzd = image; }
    public void zzh(Object event) { zzh = event; }
}
