package app.core.render

/**
 * The result codes of the page and picture commands (their count is 628): OK is success, the others are the
 * failures that a command hands to its error callback.
 */
enum class ErrorCodes(val code: Int) {
    OK(0),
    INVALID_ARGUMENT(1),
    NOT_FOUND(2),
    EMPTY_KEY(3),
    EMPTY_RESULT(4);

    fun code(): Int = code
}

// The name under which the result dispatcher reads the codes.
typealias ActionCodes = ErrorCodes
