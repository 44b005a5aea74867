// Stand-in for an ML Kit barcode internal (play-services-mlkit-barcode-scanning is not served here): the options
// that the older barcode module's detector is made with; zza is the barcode format flags (0: every format).
// Written from barcode.detector.BarcodeDetectorEngine, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzad {
    public int zza;
}
