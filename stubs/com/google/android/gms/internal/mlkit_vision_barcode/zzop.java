// Stand-in for an ML Kit barcode internal (not served here): the options that the newer barcode module's detector is
// made with: the barcode format flags (0: every format). Written from barcode.detector.BarcodeDetectorImpl, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzop {
    public final int zza;

    public zzop(int formats) {
        this.zza = formats;
    }
}
