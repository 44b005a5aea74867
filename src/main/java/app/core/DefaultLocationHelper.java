package app.core;

import app.location2.ZeroLocationProvider;

/**
 * The last layer of LayerChainFactory's chain, and the whole chain without a location permission: the app's
 * zero location (app.location2.ZeroLocationProvider).
 */
public class DefaultLocationHelper extends ProviderLocationHelper {
    public DefaultLocationHelper() {
        super(new ZeroLocationProvider());
    }
}
