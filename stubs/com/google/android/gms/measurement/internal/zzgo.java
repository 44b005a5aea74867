// Stand-in for a Play services measurement internal (the two lists of reserved user-property prefixes that
// analytics.bridge.AnalyticsFilters joins), which no registry serves here: both lists are empty.
package com.google.android.gms.measurement.internal;

public final class zzgo {
    public static final String[] zza = new String[0];
    public static final String[] zzb = new String[0];

    private zzgo() {
    }
}
