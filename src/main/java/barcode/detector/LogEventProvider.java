/*
 * Builds one log event for a fixed event type whenever zza is called. The event records whether
 * BarcodeUtils reports the module as available, choosing zzc or zzb, and carries a zzla holding
 * the type.
 */
package barcode.detector;

import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzla;
import com.google.android.gms.internal.mlkit_vision_barcode.zznk;
import com.google.android.gms.internal.mlkit_vision_barcode.zznp;

/** A provider that builds a log event for the given event type. */
public final class LogEventProvider implements zznk {
  public final zzkj eventType;

  public LogEventProvider(zzkj eventType) {
    this.eventType = eventType;
  }

  @Override
  public final zznp zza() {
    try {
      zzkl event = new zzkl();
      // zzc is recorded when the module is available, otherwise zzb.
      event.zze(BarcodeUtils.isModuleAvailable() ? zzki.zzc : zzki.zzb);
      zzla eventInfo = new zzla();
      eventInfo.zzb(eventType);
      event.zzh(eventInfo.zzc());
      return zznp.zzd(event);
    } catch (LogEventException e) {
      // The event is dropped by returning null.
      return null;
    }
  }
}
