// Stand-in for an ML Kit barcode internal (not served here): the metadata of a frame handed to the older barcode
// module's detector: width (the row stride for a YUV plane), height, id, time in ms and the rotation index.
// Written from barcode.detector.BarcodeDetectorEngine, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzaj {
    public int zza;
    public final int zzb;
    public final int zzc;
    public final long zzd;
    public final int zze;

    public zzaj(int width, int height, int id, long timeMillis, int rotation) {
        this.zza = width;
        this.zzb = height;
        this.zzc = id;
        this.zzd = timeMillis;
        this.zze = rotation;
    }
}
