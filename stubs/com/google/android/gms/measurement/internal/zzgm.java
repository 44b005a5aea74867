// Stand-in for a Play services measurement internal (the map from an event name to its other name that
// analytics.bridge.AnalyticsFilters.sanitizeOrigin reads), which no registry serves here: the map is empty.
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.Map;

public final class zzgm {
    private static final Map<String, String> NAMES = Collections.emptyMap();

    private zzgm() {
    }

    public static String zza(String name) {
        return NAMES.get(name);
    }
}
