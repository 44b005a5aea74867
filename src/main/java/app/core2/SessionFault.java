/*
 * An unchecked exception with no members; throwing it needs no declaration.
 */
package app.core2;

public class SessionFault extends RuntimeException {
}
