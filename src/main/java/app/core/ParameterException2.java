/*
 * Unchecked exception with only the default constructor and no message.
 */
package app.core;

public class ParameterException2 extends RuntimeException {
}
