/*
 * Checked exception that pairs a message with an integer error code, readable through the public
 * final field or getErrorCode. Each constructor passes the caller's message through
 * Preconditions.checkNotEmpty, which throws IllegalArgumentException for a null or empty message.
 * The text for that failure comes from a static decoder helper, a different one for each
 * constructor. Java evaluates arguments eagerly, so the helper runs on every construction, even
 * when the message is valid.
 */
package app.common;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import encoding.TextDecoder;

import strings.OffsetDecoder;
import strings.PairDecoder;

/**
 * Exception that carries an error code.
 */
public class ErrorCodeException extends Exception {

    /**
     * Set once per constructor; CallableTask uses 13 when it wraps a failure that has no code of
     * its own.
     */
    public final int errorCode;

    @KeepForSdk
    public ErrorCodeException(String message, int errorCode) {
        super(Preconditions.checkNotEmpty(message, defaultMessage()));
        this.errorCode = errorCode;
    }

    @KeepForSdk
    public ErrorCodeException(String message, int errorCode, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, defaultCauseMessage()), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    // Built in helpers because a constructor may not run statements before super().
    private static String defaultMessage() {
        int seed = OffsetDecoder.seed();
        return OffsetDecoder.decode(26, 5, seed * 4 % seed == 0 ? "" : PairDecoder.decode("", 80, 61));
    }

    private static String defaultCauseMessage() {
        int seed = TextDecoder.seed();
        return TextDecoder.decode(seed * 5 % seed == 0 ? "" : PairDecoder.decode("", 37, 19), 3, 107);
    }
}
