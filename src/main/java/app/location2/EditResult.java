/*
 * Unchecked exception with no members of its own; methods may throw it without declaring it.
 */
package app.location2;

public class EditResult extends RuntimeException {

}
