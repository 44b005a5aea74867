// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the facts of an
// image that an image log carries; barcode.detector.DetectorWrapper hands it on and reads nothing of it.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzjs {
}
