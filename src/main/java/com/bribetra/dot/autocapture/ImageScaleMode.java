/*
 * Declares two image scale modes, CENTER_INSIDE and CENTER_CROP.
 */
package com.bribetra.dot.autocapture;

public enum ImageScaleMode {
    CENTER_INSIDE, CENTER_CROP;
}
