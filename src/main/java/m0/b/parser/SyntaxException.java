package m0.b.parser;

/**
 * Caught by the expression parser.
 */
public class SyntaxException extends RuntimeException {
    public SyntaxException() {
        super();
    }
}
