package app.rules2;

/**
 * Used during evaluation of <code>Operator</code> related objects to express
 * validation failure.
 */
public class EvaluationException extends RuntimeException {
}
