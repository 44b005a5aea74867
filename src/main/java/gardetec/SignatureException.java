package gardetec;

/**
 * A runtime fault that WrappedSignature catches.
 */
public class SignatureException extends RuntimeException {
}
