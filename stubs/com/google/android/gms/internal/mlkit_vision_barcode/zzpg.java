// Stand-in for an ML Kit barcode internal (not served here): the metadata of a frame handed to the newer barcode
// module's detector: image format, width (the row stride for YUV_420_888), height, rotation index and time in ms.
// Written from barcode.detector.BarcodeDetectorImpl, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzpg {
    public final int zza;
    public final int zzb;
    public final int zzc;
    public final int zzd;
    public final long zze;

    public zzpg(int format, int width, int height, int rotation, long timeMillis) {
        this.zza = format;
        this.zzb = width;
        this.zzc = height;
        this.zzd = rotation;
        this.zze = timeMillis;
    }
}
