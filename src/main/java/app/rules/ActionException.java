/*
 * Unchecked exception that ActionList catches to end a run or add quietly.
 */
package app.rules;

public class ActionException extends RuntimeException {
}
