// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a task that logs a
// detection's result under an event name with its duration; run on the main thread, it hands the name and result to
// the logger (zznm), which keeps them. Written from barcode.detector.BarcodeDetector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzng implements Runnable {
    private final zznm logger;
    private final zzkk name;
    private final Object result;

    public zzng(zznm logger, zzkk name, Object result, long elapsedMs, Object imageLogBuilder, Object extra) {
        this.logger = logger;
        this.name = name;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (logger) {
            logger.zza.add(new Object[] {name, result});
        }
    }
}
