package jna.bridge;

/**
 * The failure of a native image operation, as the bridge reports it.
 */
public enum ErrorCode {
    INVALID_ARGUMENT,
    INVALID_DIMENSIONS,
    UNSUPPORTED_FORMAT,
    OUT_OF_MEMORY,
    CONVERSION_FAILED,
    CROP_FAILED,
    NATIVE_FAILURE,
    INTERNAL_ERROR
}
