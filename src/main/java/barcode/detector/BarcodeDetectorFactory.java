/*
 * Builds a BarcodeDetector for a given DetectorOptions, as the function behind a MemoizedFunction
 * that BarcodeScannerProvider reads through get. The engine is BarcodeDetectorImpl when a local
 * module is present or the Google Play services APK version is at least 204500000, and
 * BarcodeDetectorEngine otherwise. Returns null on DetectorCreationException.
 */
package barcode.detector;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.internal.mlkit_vision_barcode.zznx;

import vision.barcode.detector.DetectorOptions;
import app.concurrent.ComponentHolder;
import app.concurrent.MemoizedFunction;

public final class BarcodeDetectorFactory extends MemoizedFunction {
    public final ComponentHolder contextProvider;

    public BarcodeDetectorFactory(ComponentHolder componentHolder) {
        this.contextProvider = componentHolder;
    }

    @Override
    public final Object create(Object o) {
        try {
            DetectorOptions detectorOptions = (DetectorOptions) o;
            Context context = this.contextProvider.getContext();
            zznm logger = zznx.zzb(BarcodeUtils.getModelTag());
            // The local-module test runs first, so the version query is skipped when it passes.
            // One logger is shared by the engine and the detector.
            BarcodeEngine _barcodeEngine = BarcodeDetectorImpl.hasLocalModule(context) ||
                    GoogleApiAvailabilityLight.getInstance().getApkVersion(context) >= 204500000 ?
                    new BarcodeDetectorImpl(context, detectorOptions, logger) :
                    new BarcodeDetectorEngine(context, detectorOptions, logger);
            return new BarcodeDetector(contextProvider, detectorOptions, _barcodeEngine, logger);
        } catch (DetectorCreationException e) {
            return null;
        }
    }
}
