/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package app.core;

public class ProtocolException2 extends RuntimeException {
}
