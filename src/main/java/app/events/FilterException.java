/*
 * Unchecked exception that declares no fields, message or constructors of its own.
 */
package app.events;

public class FilterException extends RuntimeException {

}
