/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package app.web.chrome;

public class GeoException extends RuntimeException {
}
