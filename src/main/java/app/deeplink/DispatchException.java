/*
 * Unchecked exception that adds no fields, constructors or message of its own.
 */
package app.deeplink;

public class DispatchException extends RuntimeException {

}
