package app.core;

import android.location.Location;

/**
 * Where the device's location comes from: the head of the chain that LayerChainFactory builds.
 */
public interface LocationSource {
    Location getLocation();
}
