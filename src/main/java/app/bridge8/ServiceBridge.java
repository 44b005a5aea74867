/*
 * Eagerly created singleton that implements FeatureMarker and adds no members of its own.
 */
package app.bridge8;

import app.api.FeatureMarker;

public class ServiceBridge implements FeatureMarker {
    public static ServiceBridge instance;

    static {
        try {
            instance = new ServiceBridge();
        } catch (WriteException ignored) {}
    }

    public static ServiceBridge getInstance() {
        return instance;
    }
}
