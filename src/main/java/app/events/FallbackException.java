/*
 * Unchecked exception adding nothing to RuntimeException: no fields, message or constructors.
 */
package app.events;

public class FallbackException extends RuntimeException {

}
