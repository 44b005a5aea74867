/*
 * Unchecked exception with no members that ValueHolder's setValue catches and ignores.
 */
package puzzle.grid;

public class ValueException extends RuntimeException {

}
