/*
 * Extends the SAM JNA binding with document routines for initialisation, logging, detection,
 * resizing, text recognition, parameter queries and perspective warping. Each returns an int
 * status that SamDocumentApi hands to SamErrorHandler.throwOnError, and results come back through
 * JNA by-reference holders or caller-allocated arrays that JNA copies back after the call.
 * Parameter order must match the native functions, because JNA binds them by position.
 */
package app.ocr.sam.document;

import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import app.ocr.sam.SamLibrary;
import app.ocr.sam.image.SamImage;

public interface SamDocumentLibrary extends SamLibrary {
    int samInit();

    int samSetLogger(String loggerName, int level);

    int samDetectDocumentC(SamImage image, int detectShadow, int base, int[] outputPoints, IntByReference outParamPoints, DoubleByReference outScore);

    int samResizeC(SamImage srcImg, SamImage dstImg);

    int samRecognizeModelTextC(SamImage originImageIn, int classifyImage, ByteByReference modelPath, ByteByReference fuces, int alignCorners, int kiupw, ByteByReference documentType, int[] outQuadrilateral, int[] configures, int[] outputText, IntByReference inputBoxes, IntByReference outputTextSize);

    int samGetDocumentImageParameters(SamImage imageIn, IntByReference docType, IntByReference rotateAngle, IntByReference imageQuality, char[] description);

    int samWarpPerspectiveC(SamImage data, int[] side, SamImage aberrationF, int[] outPoints, int rectify);
}
