// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): hands out the
// logger of a tag (zzb), one per tag. Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.HashMap;
import java.util.Map;

public final class zznx {
    private static final Map<String, zznm> loggers = new HashMap<>();

    public static synchronized zznm zzb(String tag) {
        zznm logger = loggers.get(tag);
        if (logger == null) {
            logger = new zznm();
            loggers.put(tag, logger);
        }
        return logger;
    }
}
