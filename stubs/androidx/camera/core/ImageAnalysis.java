// Stand-in for CameraX's ImageAnalysis (androidx.camera.core), which no registry here serves. The camera is a
// device: frames are handed to an Analyzer by whoever has them (Robolectric's camera or a test's images).
// Only the members that the project names.
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

public final class ImageAnalysis {

    /** Frames in the camera's own coordinates. */
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    public interface Analyzer {

        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }

        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        default void updateTransform(Matrix matrix) {
        }
    }
}
