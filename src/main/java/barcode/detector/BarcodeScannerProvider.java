/*
 * Builds BarcodeScannerImpl instances for DetectorOptions. Each one pairs the BarcodeDetector that
 * the factory holds for those options with an executor taken from ExecutorProvider and a logger
 * keyed by BarcodeUtils.getModelTag. Returns null on ScannerProviderException.
 */
package barcode.detector;

import com.google.android.gms.internal.mlkit_vision_barcode.zznx;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import vision.barcode.detector.DetectorOptions;
import app.concurrent.ExecutorProvider;

public final class BarcodeScannerProvider {
    public final BarcodeDetectorFactory factory;

    public final ExecutorProvider moduleProvider;

    public BarcodeScannerProvider(BarcodeDetectorFactory factory, ExecutorProvider executorProvider) {
        this.factory = factory;
        this.moduleProvider = executorProvider;
    }

    public final BarcodeScannerImpl createScanner(DetectorOptions options) {
        try {
            // The cast matches what BarcodeDetectorFactory.create returns. The options' own
            // executor is handed to getExecutorOrDefault, which produces the executor that is
            // passed on.
            return new BarcodeScannerImpl(options, (BarcodeDetector)this.factory.get(options), this.moduleProvider
                    .getExecutorOrDefault(options
                            .getExecutor()), zznx.zzb(BarcodeUtils.getModelTag()));
        } catch (ScannerProviderException e) {
            return null;
        }
    }
}
