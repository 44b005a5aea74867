package app.ocr.sam;

/**
 * The known non-zero result codes of the SAM image library.
 */
public enum SamErrorCode {
    INVALID_ARGUMENT(1, "invalid argument"),
    INVALID_DIMENSIONS(2, "invalid image dimensions"),
    UNSUPPORTED_FORMAT(3, "unsupported image format"),
    OUT_OF_MEMORY(4, "out of memory"),
    CONVERSION_FAILED(5, "image conversion failed"),
    CROP_FAILED(6, "image crop failed"),
    NATIVE_FAILURE(7, "native failure"),
    INTERNAL_ERROR(8, "internal error");

    private final int code;
    private final String description;

    SamErrorCode(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The error of a result code, or null when the code is not known.
     */
    public static SamErrorCode fromCode(final int code) {
        for (SamErrorCode error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String description() {
        return description;
    }
}
