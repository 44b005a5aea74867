package barcode.detector;

import app.concurrent.ComponentHolder;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Component factory that builds a BarcodeDetectorFactory from the container's ComponentHolder.
 */
public final class ScannerFactoryRegistrar implements ComponentFactory {
    /**
     * Shared instance; the class holds no state.
     */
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
