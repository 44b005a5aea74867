// Stand-in for CameraX's ImageInfo (androidx.camera.core), which no registry here serves: a frame's rotation and time.
package androidx.camera.core;

public interface ImageInfo {

    int getRotationDegrees();

    /** Nanoseconds. */
    long getTimestamp();
}
