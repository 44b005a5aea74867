/*
 * Builds a BarcodeDetectorFactory from the container's ComponentHolder; the result is the factory
 * that ScannerClientRegistrar requests from the container.
 */
package barcode.detector;

import app.concurrent.ComponentHolder;
import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;

public final class ScannerFactoryRegistrar implements ComponentRegistrar {
    public static final ScannerFactoryRegistrar instance = new ScannerFactoryRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new BarcodeDetectorFactory(componentContainer.get(ComponentHolder.class));
        } catch (ScannerFactoryException e) {
            return null;
        }
    }
}
