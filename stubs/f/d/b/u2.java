// Stand-in for CameraX's ImageInfo under a shrunk name (what f.d.b.v2.c0() returns; no caller names the class):
// b = getRotationDegrees, d = getTimestamp.
package f.d.b;

import androidx.camera.core.ImageInfo;

public interface u2 extends ImageInfo {

    default int b() {
        return getRotationDegrees();
    }

    default long d() {
        return getTimestamp();
    }
}
