/*
 * Unchecked exception type with nothing beyond what RuntimeException provides.
 */
package app.enrollment.handler;

public class GenerateC2DException extends RuntimeException {
}
