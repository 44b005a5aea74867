// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the logger of one
// tag (made by zznx). zzb has the entry built at once and keeps it with its event name in zza; zzng adds the results
// that are posted to it. Nothing is sent. Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ArrayList;
import java.util.List;

public final class zznm {
    public final List<Object[]> zza = new ArrayList<>();

    public synchronized void zzb(zznk entry, zzkk name) {
        zza.add(new Object[] {name, entry.zza()});
    }
}
