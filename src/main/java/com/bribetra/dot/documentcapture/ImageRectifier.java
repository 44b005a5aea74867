/*
 * Contract for producing an image from a raw frame, a detected quad and a target rectangle.
 */
package com.bribetra.dot.documentcapture;

import app.ocr.bridge.ScoredQuad;
import image.Image2;
import image.Rectangle;

public interface ImageRectifier {

    Image2 rectify(Image2 rawImage, ScoredQuad quad, Rectangle viewRectangle);

}
