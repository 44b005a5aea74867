/*
 * Rule syntax failure that passes its code, message and detail to AppException.
 */
package app.core.rules.errors;

import app.errors3.AppException;

public class RuleSyntaxException extends AppException {
    public RuleSyntaxException(int code, String message, String detail) {
        super(code, message, detail);
    }
}
