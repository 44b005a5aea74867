/*
 * Declares a JNA binding for two native image routines; each returns an int status that
 * ImageProcessor passes to SamErrorHandler.throwOnError, where zero means success.
 */
package app.ocr.sam;

import com.sun.jna.Library;
import com.sun.jna.Pointer;

import app.ocr.sam.image.SamImage;

public interface SamLibrary extends Library {
    int samConvertImage(Pointer data, int width, int height, int stride, int channels, int format, SamImage image);

    int samCropC(SamImage image, int x, int y, SamImage dstImg, double angle, int flag);
}
