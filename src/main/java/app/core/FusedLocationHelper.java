package app.core;

import android.content.Context;

import app.location2.GmsLocationProvider;

/**
 * The first layer of LayerChainFactory's chain: Play services' fused location (app.location2.GmsLocationProvider).
 */
public class FusedLocationHelper extends ProviderLocationHelper {
    public FusedLocationHelper(Context context) {
        super(new GmsLocationProvider(context));
    }
}
