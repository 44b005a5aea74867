// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a barcode
// format of the logged detector options (zzb to zzn the format flags 1 to 4096). Written from
// barcode.detector.BarcodeUtils.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzmv {
    zzb, zzc, zzd, zze, zzf, zzg, zzh, zzi, zzj, zzk, zzl, zzm, zzn
}
