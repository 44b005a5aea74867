/*
 * Unchecked exception that StepList catches to end a run or add quietly.
 */
package app.rules;

public class StepException extends RuntimeException {
}
