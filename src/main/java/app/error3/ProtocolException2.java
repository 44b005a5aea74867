/*
 * Unchecked exception that declares no members beyond those RuntimeException provides.
 */
package app.error3;

public class ProtocolException2 extends RuntimeException {

}
