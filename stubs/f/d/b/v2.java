// Stand-in for CameraX's ImageProxy under its shrunk name (f.d.b.v2), as parts of the project call it: the same frame
// as androidx.camera.core.ImageProxy, with the shrunk member names as defaults that call the real ones
// (s = getPlanes, c0 = getImageInfo; a plane's n = getBuffer, o = getRowStride, p = getPixelStride).
package f.d.b;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public interface v2 extends ImageProxy {

    @Override
    a[] getPlanes();

    @Override
    u2 getImageInfo();

    default a[] s() {
        return getPlanes();
    }

    default u2 c0() {
        return getImageInfo();
    }

    interface a extends ImageProxy.PlaneProxy {

        default ByteBuffer n() {
            return getBuffer();
        }

        default int o() {
            return getRowStride();
        }

        default int p() {
            return getPixelStride();
        }
    }
}
