// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a logged
// barcode value type (zza to zzm the value types 0 to 12). Written from barcode.detector.BarcodeUtils.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzkw {
    zza, zzb, zzc, zzd, zze, zzf, zzg, zzh, zzi, zzj, zzk, zzl, zzm
}
