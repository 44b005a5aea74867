/*
 * Captures the values of one detection attempt so the logger can build the record later: zza calls
 * back into BarcodeDetector.buildMetrics with them. Every field is final and set only in the
 * constructor, which logDetection calls.
 */
package barcode.detector;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zznk;
import com.google.android.gms.internal.mlkit_vision_barcode.zznp;

import vision.frame.VisionImage;

public final class DetectionLogTask implements zznk {
    public final BarcodeDetector owner;

    public final long durationMs;

    public final zzkj eventType;

    public final zzbz barcodeFormats;

    public final zzbz barcodeTypes;

    public final VisionImage inputImage;

    public DetectionLogTask(BarcodeDetector barcodeDetector, long durationMs, zzkj eventType, zzbz barcodeFormats, zzbz barcodeTypes, VisionImage visionImage) {
        this.owner = barcodeDetector;
        this.durationMs = durationMs;
        this.eventType = eventType;
        this.barcodeFormats = barcodeFormats;
        this.barcodeTypes = barcodeTypes;
        this.inputImage = visionImage;
    }

    @Override
    public final zznp zza() {
        try {
            return this.owner.buildMetrics(this.durationMs, this.eventType, this.barcodeFormats, this.barcodeTypes, this.inputImage);
        } catch (DetectionLogException e) {
            return null;
        }
    }
}
