package m0.b.eval;

/**
 * A runtime fault that the wearable accessory service catches around its callbacks.
 */
public class EvalException extends RuntimeException {
}
