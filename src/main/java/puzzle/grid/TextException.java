/*
 * Unchecked exception with no members that TextNote's setText catches and ignores.
 */
package puzzle.grid;

public class TextException extends RuntimeException {

}
