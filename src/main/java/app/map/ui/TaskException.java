/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package app.map.ui;

public class TaskException extends RuntimeException {

}
