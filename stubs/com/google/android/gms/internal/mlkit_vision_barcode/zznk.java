// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): what builds a log
// entry when the logger asks for it (zza). Written from barcode.detector, which implements it.
package com.google.android.gms.internal.mlkit_vision_barcode;

public interface zznk {
    zznp zza();
}
