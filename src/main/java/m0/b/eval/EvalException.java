package m0.b.eval;

/**
 * A runtime fault that the wearable accessory service catches around its callbacks, and that the
 * expression parser (m0.b.parser.ExpressionParser) throws, with its message, on a malformed expression.
 */
public class EvalException extends RuntimeException {
    public EvalException() {
        super();
    }

    public EvalException(String message) {
        super(message);
    }
}
