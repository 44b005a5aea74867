package app.sms;

/** The stage numbers of the SMS code commands and the codes they answer with. */
public final class SmsCodes {
    /** Stage of the command that starts listening for the SMS code. */
    public static final int START_ACTION = 1;
    /** Stage of the command that stops listening. */
    public static final int STOP_ACTION = 2;

    private SmsCodes() {
    }

    public enum Result {
        STOPPED(0),
        NOT_REGISTERED(1),
        NO_SUCCESS_TARGET(2),
        NO_FAILURE_TARGET(3),
        NO_RETRY_TARGET(4),
        START_FAILED(5);

        private final int code;

        Result(int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }
    }
}
