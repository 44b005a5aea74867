/*
 * Lists the two encodings an Image's bytes may use.
 */
package com.bribetra.dot.image;

/**
 * Image format
 */
public enum ImageFormat {

    JPEG,

    JPEG_2000

}
