/*
 * Checked exception raised when an operator cannot be evaluated for the given operands.
 */
package app.expr.error;

public class EvalException extends Exception {
    public EvalException(String message) {
        super(message);
    }
}
