/*
 * An unchecked exception that declares no fields and no constructors of its own.
 */
package app.time;

public class TimeException extends RuntimeException {
}
