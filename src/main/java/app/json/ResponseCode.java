package app.json;

/** What an enrollment command answers when its reply is not a success (code 0). */
public final class ResponseCode {

    private ResponseCode() {
    }

    public enum Result {
        EMPTY_INPUT(1),
        NO_RESPONSE(2),
        PARSE_ERROR(3),
        UNKNOWN_ERROR(4);

        private final int code;

        Result(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The result that a reply's code names; a code that none names is an unknown error. */
    public static Result fromCode(int code) {
        for (Result result : Result.values()) {
            if (result.code == code) {
                return result;
            }
        }
        return Result.UNKNOWN_ERROR;
    }
}
