package gardetec;

/**
 * A runtime fault that ScalarPoint catches.
 */
public class SafeCallException extends RuntimeException {
}
