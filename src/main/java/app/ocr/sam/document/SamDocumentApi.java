/*
 * Wraps each SamDocumentLibrary call so its int status goes through SamErrorHandler.throwOnError,
 * which returns on zero and throws SamException otherwise. Every method passes its arguments
 * unchanged to one native function and returns nothing, so results reach the caller only through
 * the by-reference holders and arrays it supplies. The handlers catch SamDocumentException, which
 * SamException does not extend, so a non-zero status still propagates out of each method.
 */
package app.ocr.sam.document;

import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import app.ocr.sam.SamErrorHandler;
import app.ocr.sam.image.SamImage;

public final class SamDocumentApi {

    /**
     * Native binding supplied at construction; every wrapper method calls through it and holds no
     * other state.
     */
    public final SamDocumentLibrary library;

    public SamDocumentApi(SamDocumentLibrary library) {
        this.library = library;
    }

    public void init() {
        try {
            SamErrorHandler.throwOnError(library.samInit());
        } catch (SamDocumentException ignored) {}
    }

    public void setLogger(String logDir, int logFlag) {
        try {
            SamErrorHandler.throwOnError(library.samSetLogger(logDir, logFlag));
        } catch (SamDocumentException ignored) {}
    }

    /**
     * Results arrive in cornerPoints, cornersNum and docRatio; JNA copies the int array to native
     * memory and back, so the caller must size it before the call.
     */
    public void detectDocument(SamImage image, int detectType, int endLine, int[] cornerPoints, IntByReference cornersNum, DoubleByReference docRatio) {
        try {
            SamErrorHandler.throwOnError(library.samDetectDocumentC(image, detectType, endLine, cornerPoints, cornersNum, docRatio));
        } catch (SamDocumentException ignored) {}
    }

    public void resize(SamImage srcImg, SamImage dstImg) {
        try {
            SamErrorHandler.throwOnError(library.samResizeC(srcImg, dstImg));
        } catch (SamDocumentException ignored) {}
    }

    /**
     * Arguments are forwarded positionally, so each wrapper parameter maps onto the
     * samRecognizeModelTextC parameter at the same position even where the names differ; keep both
     * signatures in the same order when editing either.
     */
    public void recognizeModelText(SamImage originImageIn, int imageWidth, ByteByReference fuces, ByteByReference labelsPath,
                                   int allFaces, int cornerPoints, ByteByReference outputText, int[] textBoxCoordinates,
                                   int[] texts, int[] labels, IntByReference outSize, IntByReference outputTextSize) {
        try {
            SamErrorHandler.throwOnError(library.samRecognizeModelTextC(originImageIn, imageWidth, fuces, labelsPath, allFaces, cornerPoints, outputText, textBoxCoordinates, texts, labels, outSize, outputTextSize));
        } catch (SamDocumentException ignored) {}
    }

    /**
     * docType, rotateAngle and imageQuality are by-reference holders read after the call, and the
     * description array is copied back by JNA once the native call returns.
     */
    public void getDocumentImageParameters(SamImage imageIn, IntByReference docType, IntByReference rotateAngle, IntByReference imageQuality, char[] description) {
        try {
            SamErrorHandler.throwOnError(library.samGetDocumentImageParameters(imageIn, docType, rotateAngle, imageQuality, description));
        } catch (SamDocumentException ignored) {}
    }

    public void warpPerspective(SamImage data, int[] sides, SamImage aberrationF, int[] outPoints, int rectify) {
        try {
            SamErrorHandler.throwOnError(library.samWarpPerspectiveC(data, sides, aberrationF, outPoints, rectify));
        } catch (SamDocumentException ignored) {}
    }
}
