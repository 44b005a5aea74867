package m0.b.s0.a.q1.errors;

/**
 * Thrown by the map converters when their input is not the JSON or the key/value array that they take.
 */
public class InvalidJsonError extends RuntimeException {
    public InvalidJsonError(String message) {
        super(message);
    }
}
