/*
 * Unchecked exception that CommandList catches to end a run or add quietly.
 */
package app.rules;

public class ListException extends RuntimeException {
}
