/*
 * Unchecked exception with no members that ObservableModel catches and ignores.
 */
package puzzle.grid;

public class ObserverException extends RuntimeException {

}
