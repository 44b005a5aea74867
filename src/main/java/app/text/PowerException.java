/*
 * Unchecked exception that PowerSeries.power catches during setup, returning 0 instead.
 */
package app.text;

public class PowerException extends RuntimeException {
}
