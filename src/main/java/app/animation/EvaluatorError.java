/*
 * Defines an unchecked exception with no message, cause or fields.
 */
package app.animation;

public class EvaluatorError extends RuntimeException{
    public EvaluatorError(){
        super();
    }
}
