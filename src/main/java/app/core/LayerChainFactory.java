/*
 * Builds a chain of location helpers, each linked to another through setFallback. Without location
 * permission, createChain returns a lone DefaultLocationHelper. Otherwise it builds a default
 * layer, makes a provider helper that layer's fallback, wraps the provider helper in a network
 * helper, and wraps that in a fused helper, which it returns as the head. getInstance lazily
 * creates one shared factory.
 */
package app.core;

import android.content.Context;

/**
 * Factory that creates LocationHelper chains based on available permissions.
 *
 * <p>This is a singleton. Use {@link #getInstance()} and {@link #createChain(Context)}.
 */
public class LayerChainFactory {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static LayerChainFactory instance;

    /**
     * Returns the singleton instance.
     */
    public static LayerChainFactory getInstance() {
        try {
            if (instance == null) {
                instance = new LayerChainFactory();
            }
            return instance;
        } catch (LocationChainException  e){
            return null;
        }
    }

    /**
     * Creates a LocationHelper chain based on available permissions.
     *
     * @param context the context for checking permissions and creating the helpers
     * @return the head of the LocationHelper chain
     */
    public LocationSource createChain(Context context) {
        try {
            if (!LocationHelper.hasLocationPermission(context)) {
                return new DefaultLocationHelper();
            }
            // The base layer starts with a null fallback.
            final LocationHelper base = createBaseLayer(null);
            // The head chain therefore runs fused, then network, then provider, while base holds
            // provider as its own fallback.
            final LocationHelper withProviders = addProviderLayer(base, context);
            final LocationHelper withNetwork = addNetworkLayer(withProviders, context);
            return addFusedLayer(withNetwork, context);
        } catch (LocationChainException e){
            return null;
        }
    }

    /**
     * Creates a DefaultLocationHelper whose fallback is next; returns null on
     * LocationChainException.
     */
    public final LocationHelper createBaseLayer(LocationHelper next) {
        try {
            final LocationHelper fallback = new DefaultLocationHelper();
            fallback.setFallback(next);
            return fallback;
        } catch (LocationChainException e){
            return null;
        }
    }

    /**
     * Wraps next: the new fused helper is returned with next as its fallback.
     */
    public final LocationHelper addFusedLayer(LocationHelper next, Context context) {
        try {
            final LocationHelper fusedHelper = new FusedLocationHelper(context);
            fusedHelper.setFallback(next);
            return fusedHelper;
        } catch (LocationChainException e){
            return null;
        }
    }

    /**
     * Wraps next: the new network helper is returned with next as its fallback.
     */
    public final LocationHelper addNetworkLayer(LocationHelper next, Context context) {
        try {
            final LocationHelper networkHelper = new NetworkLocationHelper(context);
            networkHelper.setFallback(next);
            return networkHelper;
        } catch (LocationChainException e){
            return null;
        }
    }

    /**
     * Links the other way round: the new provider helper becomes next's fallback, and when next is
     * null nothing is linked.
     */
    public final LocationHelper addProviderLayer(LocationHelper next, Context context) {
        try {
        final LocationHelper locationProvider = new ProviderLocationHelper(context);
        if (next != null) {
            next.setFallback(locationProvider);
        }
        return locationProvider;
        } catch (LocationChainException e){
            return null;
        }
    }
}
