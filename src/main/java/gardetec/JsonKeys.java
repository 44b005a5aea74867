package gardetec;

/**
 * A runtime fault that SignatureHolder catches.
 */
public class JsonKeys extends RuntimeException {
}
