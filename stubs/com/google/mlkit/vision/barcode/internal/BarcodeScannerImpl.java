// Stand-in for ML Kit's BarcodeScannerImpl (com.google.mlkit:barcode-scanning is not served here), as
// barcode.detector.BarcodeScannerProvider makes it: the scanner that the app's barcode detector interface hands out.
// As ML Kit's vision base does, it holds its detector (barcode.detector.BarcodeDetector, the app's own task) while it is
// open, runs each detection on that detector's serial queue on the given executor, and on close cancels what is still
// waiting and releases the detector. Written from its callers; only the members that they call.
package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.Executor;

import barcode.detector.BarcodeDetector;
import vision.barcode.detector.DetectorOptions;
import vision.barcode.model.Barcode;
import vision.frame.VisionImage;

public class BarcodeScannerImpl implements vision.barcode.detector.BarcodeDetector {
    private final BarcodeDetector detector;
    private final Executor executor;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private boolean closed;

    public BarcodeScannerImpl(DetectorOptions options, BarcodeDetector detector, Executor executor, zznm logger) {
        this.detector = detector;
        this.executor = executor;
        detector.acquire();
    }

    @Override
    public Task<List<Barcode>> detect(VisionImage image) {
        return detector.submit(executor, () -> detector.detect(image), cancellation.getToken());
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            cancellation.cancel();
            detector.releaseAsync(executor);
        }
    }
}
