// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the name of a
// logged event. Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzkk {
    zzi, zzl, zzbc
}
