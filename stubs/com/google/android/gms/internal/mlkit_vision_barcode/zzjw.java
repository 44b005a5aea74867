// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the image
// format of a logged frame (zzg bitmap, zze YUV_420_888, zzd YV12, zzb NV16, zzc NV21, zza other).
// Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzjw {
    zza, zzb, zzc, zzd, zze, zzg
}
