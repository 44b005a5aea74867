/*
 * Builds a BarcodeScannerProvider from the BarcodeDetectorFactory and ExecutorProvider found in
 * the container. The shared static instance holds no state of its own.
 */
package barcode.detector;

import app.concurrent.ExecutorProvider;
import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;

public final class ScannerClientRegistrar implements ComponentRegistrar {
    public static final ScannerClientRegistrar instance = new ScannerClientRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            return new BarcodeScannerProvider(componentContainer.get(BarcodeDetectorFactory.class),
                    componentContainer.get(ExecutorProvider.class));
        } catch (ScannerClientException e) {
            return null;
        }
    }
}
