/*
 * A RuntimeException subclass with an empty body and the implicit constructor.
 */
package app.session;

public class ReadException extends RuntimeException {

}
