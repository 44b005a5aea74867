/*
 * Unchecked exception with no members; Cell catches and ignores it.
 */
package puzzle.grid;

public class FormatException extends RuntimeException {

}
