package app.core;

import android.content.Context;

import app.location2.HmsLocationProvider;

/**
 * The layer of LayerChainFactory's chain over the Huawei mobile services' location (app.location2.HmsLocationProvider).
 */
public class NetworkLocationHelper extends ProviderLocationHelper {
    public NetworkLocationHelper(Context context) {
        super(new HmsLocationProvider(context));
    }
}
