/*
 * Holds an android.media.Image for VisionImage and exposes its planes, returning null when reading
 * them throws ImageException.
 */
package vision.frame;

import android.media.Image;

public final class ImagePlanes {
    public final Image image;

    public ImagePlanes(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }

    public final Image.Plane[] getPlanes() {
        try {
            return image.getPlanes();
        } catch (ImageException e) {
            return null;
        }
    }
}
