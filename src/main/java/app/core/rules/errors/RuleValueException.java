/*
 * Rule value failure carrying a code, message and detail through AppException.
 */
package app.core.rules.errors;

import app.errors3.AppException;

public class RuleValueException extends AppException {
    public RuleValueException(int code, String message, String detail) {
        super(code, message, detail);
    }

    /**
     * Also keeps the exception that caused it.
     */
    public RuleValueException(int code, String message, String detail, Exception cause) {
        super(code, message, detail, cause);
    }
}
