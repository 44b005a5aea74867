/*
 * Unchecked exception with no members that WordGrid's methods catch.
 */
package puzzle.grid;

public class GridException extends RuntimeException {

}
