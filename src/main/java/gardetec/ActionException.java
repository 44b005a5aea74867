package gardetec;

/**
 * A runtime fault that CurveParameters catches.
 */
public class ActionException extends RuntimeException {
}
