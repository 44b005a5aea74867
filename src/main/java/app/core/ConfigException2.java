/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package app.core;

public class ConfigException2 extends RuntimeException {
}
