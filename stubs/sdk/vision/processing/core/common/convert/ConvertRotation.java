// Stand-in for the document engine's ConvertRotation (sdk.vision.processing.core.common.convert): the engine is a
// native library that no registry serves. The rotation that an image conversion applies, by its degrees: a
// conversion parameter of the engine (app.ocr.convert.ImageOptions), as com.bribetra.dot.rotation.ImageRotationMapping
// and the frame decoders hand it to the engine's convert.
package sdk.vision.processing.core.common.convert;

import app.ocr.convert.ImageOptions;

public final class ConvertRotation extends ImageOptions {

    public static final ConvertRotation DEGREES_0 = new ConvertRotation(0);
    public static final ConvertRotation DEGREES_90 = new ConvertRotation(90);
    public static final ConvertRotation DEGREES_180 = new ConvertRotation(180);
    public static final ConvertRotation DEGREES_270 = new ConvertRotation(270);

    private ConvertRotation(int degrees) {
        super(degrees);
    }
}
