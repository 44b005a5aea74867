package gardetec;

/**
 * A runtime fault that Signature2 catches.
 */
public class EventFactory extends RuntimeException {
}
