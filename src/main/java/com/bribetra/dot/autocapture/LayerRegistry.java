/*
 * Keeps overlay layers findable both by their concrete class and by their registration index; the
 * constructor registers them in argument order.
 */
package com.bribetra.dot.autocapture;

import java.util.Collection;
import java.util.HashMap;

public final class LayerRegistry {

    public final HashMap<Class<?>, OverlayLayer> byClass = new HashMap<>();
    public final HashMap<Integer, OverlayLayer> byIndex = new HashMap<>();

    public LayerRegistry(final OverlayLayer... overlayLayers) {
        for (int index = 0; index < overlayLayers.length; ++index) {
            register(overlayLayers[index], index);
        }
    }

    /**
     * Lookup is by exact runtime class, so asking for a superclass returns null; the cast is
     * unchecked.
     */
    public <T extends OverlayLayer> T get(final Class<T> clazz) {
        return (T) this.byClass.get(clazz);

    }

    /**
     * These are HashMap values, and the map does not promise index order.
     */
    public Collection<OverlayLayer> getAll() {
        return byIndex.values();
    }

    public void register(final OverlayLayer overlayLayer, final int index) {
        // key, value
        this.byClass.put(overlayLayer.getClass(), overlayLayer);
        this.byIndex.put(index, overlayLayer);
        final OverlayLayer test = this.byClass.get(overlayLayer.getClass());
    }
}
