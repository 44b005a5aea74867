/*
 * Callback that receives an image size together with a rotation in degrees.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.image.ImageSize;

public interface SizeListener {

    void onSizeChanged(final int rotationDegrees, final ImageSize size);
}
