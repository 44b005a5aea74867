package app.core;

import android.content.Context;
import android.location.Location;

import app.location2.AndroidLocationProvider;

/**
 * A layer of LayerChainFactory's chain that hands on to one of the app's location providers (app.location2):
 * this one to Android's LocationManager.
 */
public class ProviderLocationHelper extends LocationHelper {
    public final app.location2.LocationProvider provider;

    public ProviderLocationHelper(Context context) {
        this(new AndroidLocationProvider(context));
    }

    public ProviderLocationHelper(app.location2.LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean isProviderEnabled() {
        return provider.isSupported();
    }

    @Override
    public Location getLastKnownLocation() {
        return provider.locate();
    }
}
