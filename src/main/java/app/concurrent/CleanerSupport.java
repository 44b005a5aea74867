/*
 * Component that takes a CleanerRegistry in its constructor and keeps nothing from it.
 */
package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class CleanerSupport {
    public CleanerSupport(CleanerRegistry cleanerRegistry) {
    }
}
