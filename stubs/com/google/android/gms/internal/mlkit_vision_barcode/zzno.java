// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): the call metrics
// logger of a context (zza); zzc keeps each call's event id, outcome number, start and end in ms in zza. Nothing is
// sent. Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class zzno {
    public final List<long[]> zza = new ArrayList<>();

    public static zzno zza(Context context) {
        return new zzno();
    }

    public synchronized void zzc(int eventId, int outcome, long startMs, long endMs) {
        zza.add(new long[] {eventId, outcome, startMs, endMs});
    }
}
