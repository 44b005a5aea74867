/*
 * Runtime exception raised when the native image library reports a failure. The constructor maps
 * the library's SamErrorCode to this package's ErrorCode case by case with matching names and
 * stores the result. A code outside the eight listed cases throws IllegalStateException, and the
 * message includes that code's name.
 */
package jna.bridge;

import app.ocr.sam.SamErrorCode;
import app.ocr.sam.SamException;

public class NativeResultException extends RuntimeException {

    /**
     * Assigned once in the constructor and never changed afterwards.
     */
    public final ErrorCode errorCode;

    public NativeResultException(SamException ex) {
        // The mapping runs during construction, so an unmapped code makes creating this exception
        // throw IllegalStateException instead.
        errorCode = toErrorCode(ex.getError());
    }

    public final ErrorCode toErrorCode(SamErrorCode error) {
        try {
            // Switching on a null error throws NullPointerException before any case is reached.
            switch (error) {
                case INVALID_ARGUMENT:
                    return ErrorCode.INVALID_ARGUMENT;
                case INVALID_DIMENSIONS:
                    return ErrorCode.INVALID_DIMENSIONS;
                case UNSUPPORTED_FORMAT:
                    return ErrorCode.UNSUPPORTED_FORMAT;
                case OUT_OF_MEMORY:
                    return ErrorCode.OUT_OF_MEMORY;
                case CONVERSION_FAILED:
                    return ErrorCode.CONVERSION_FAILED;
                case CROP_FAILED:
                    return ErrorCode.CROP_FAILED;
                case NATIVE_FAILURE:
                    return ErrorCode.NATIVE_FAILURE;
                case INTERNAL_ERROR:
                    return ErrorCode.INTERNAL_ERROR;
                // Reached by any enum constant added to SamErrorCode without a matching case here.
                default: {
                    int seed;
                    throw new IllegalStateException(stringdecoders.StringResolver.decode(2, (seed = stringdecoders.StringResolver.seed()) * 2 % seed == 0 ? "" : stringdecoders.NumberDecoder.decode("", 13)) + error.name());
                }
            }
        } catch (ProcessingException ex) {
            return null;
        }
    }
}
