// Stand-in for CameraX's ImageProxy (androidx.camera.core), which no registry here serves: one camera frame.
// Only the members that the project calls. Frames come from Robolectric's camera or from images that a test makes.
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    int getWidth();

    int getHeight();

    int getFormat();

    Rect getCropRect();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The platform image behind the frame, or null when the frame was made from plain buffers. */
    default Image getImage() {
        return null;
    }

    @Override
    void close();

    /** One plane of the frame: its bytes and how they are laid out. */
    interface PlaneProxy {

        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
