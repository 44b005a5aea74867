// Stand-in for the companion of CameraX's ImageAnalysis.Analyzer under its shrunk name (f.d.b.m2): the Analyzer's
// default members as static methods (a = getDefaultTargetResolution, b = getTargetCoordinateSystem,
// c = updateTransform), which the project's analyzers call from their overrides.
package f.d.b;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;

public final class m2 {

    private m2() {
    }

    public static Size a(n2.a analyzer) {
        return null;
    }

    public static int b(n2.a analyzer) {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL;
    }

    public static void c(n2.a analyzer, Matrix matrix) {
    }
}
