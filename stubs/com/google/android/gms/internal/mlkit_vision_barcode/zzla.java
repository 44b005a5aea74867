// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the builder of a
// logged event; it keeps its outcome (zzb), and zzc builds it. Written from barcode.detector.LogEventProvider.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzla {
    public zzkj zzb;

    public void zzb(zzkj outcome) { zzb = outcome; }
    public zzla zzc() { return this; }
}
